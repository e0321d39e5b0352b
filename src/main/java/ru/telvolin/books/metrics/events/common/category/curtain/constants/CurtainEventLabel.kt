/*
 * Supplies the single label that CurtainEventsDelegate attaches to every tile tap.
 */
package ru.telvolin.books.metrics.events.common.category.curtain.constants

import ru.telvolin.books.metrics.events.common.constants.EventLabel

enum class CurtainEventLabel(override val event: String) : EventLabel {
    Plitka(event = "plitka")
}
