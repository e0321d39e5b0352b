/*
 * Collection kinds, each holding the path segment used in event screen names.
 */
package ru.telvolin.books.core.navigation.events

import java.io.Serializable

enum class CollectionEventType(
    private val eventName: String
): Serializable {

    BOOK("books"),

    AUDIO("audio"),

    PRESS("pressa"),

    SUMMARY("summary"),

    COMICS("komiksy"),

    PODCAST("poskasty"),

    MIXED("mixed");

    /**
     * String templates in event screen names call this, so they get the segment and not the
     * constant name.
     */
    override fun toString(): String = eventName
}
