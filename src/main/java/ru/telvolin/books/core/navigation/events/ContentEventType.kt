/*
 * Content categories whose toString gives the fixed event name that screen event paths embed.
 */
package ru.telvolin.books.core.navigation.events

import java.io.Serializable

enum class ContentEventType(
    private val eventName: String
) : Serializable {
    BOOK("books"),
    AUDIO("audio"),
    PRESS("pressa"),
    SUMMARY("summary"),
    PODCAST("poskasty"),
    COMICS("comics"),
    RANDOM("random");

    override fun toString(): String = eventName
}
