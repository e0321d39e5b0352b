/*
 * Screens whose load ends the launch timing in SessionEventsDelegate.
 */
package ru.telvolin.books.metrics.events.common.category.session

enum class LoadedScreenType {
    FirstEnter,
    Feed,
    ChildFeed;
}
