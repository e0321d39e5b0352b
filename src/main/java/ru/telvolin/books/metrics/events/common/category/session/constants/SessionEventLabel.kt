/*
 * Labels for session events: OpenApp for opening the app, Zapusk for launch timing.
 */
package ru.telvolin.books.metrics.events.common.category.session.constants

import ru.telvolin.books.metrics.events.common.constants.EventLabel

internal enum class SessionEventLabel(override val event: String): EventLabel {
    OpenApp("open_app"),
    Zapusk("zapusk")
}
