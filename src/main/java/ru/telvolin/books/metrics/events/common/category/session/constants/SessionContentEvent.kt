/*
 * Content values for the launch-timing event, one for each LoadedScreenType, each holding its
 * reported string.
 */
package ru.telvolin.books.metrics.events.common.category.session.constants

import ru.telvolin.books.metrics.events.common.constants.EventContent

internal enum class SessionContentEvent(override val event: String) : EventContent {
    PerviyVhod("perviy_vhod"),
    Feed("feed"),
    ChildFeed("child_feed")
}
