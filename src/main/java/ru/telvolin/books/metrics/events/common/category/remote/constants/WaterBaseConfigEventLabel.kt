/*
 * Holds the event label used by the remote-config A/B event; each constant carries its wire string
 * in event.
 */
package ru.telvolin.books.metrics.events.common.category.remote.constants

import ru.telvolin.books.metrics.events.common.constants.EventLabel

enum class WaterBaseConfigEventLabel(
    override val event: String,
) : EventLabel {

    WbConfig(event = "wb_config"),
}
