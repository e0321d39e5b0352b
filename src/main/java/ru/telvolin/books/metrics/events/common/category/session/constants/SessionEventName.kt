/*
 * Name string of the open-app event; the launch-timing event is sent without a name.
 */
package ru.telvolin.books.metrics.events.common.category.session.constants

import ru.telvolin.books.metrics.events.common.constants.Event

internal enum class SessionEventName(override val event: String) : Event {
    SessionStartOpenApp("session-start-open_app")
}
