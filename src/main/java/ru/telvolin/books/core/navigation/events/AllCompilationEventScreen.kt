/*
 * An event screen with a fixed name and no content of its own.
 */
package ru.telvolin.books.core.navigation.events

class AllCompilationEventScreen : EventualScreen {

    override val eventScreenName = "/podborki"
}
