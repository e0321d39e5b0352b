/*
 * Plain eventual screen carrying only a caller-supplied event name.
 */
package ru.telvolin.books.core.navigation.events

class EventScreen(
    override val eventScreenName: String
): EventualScreen
