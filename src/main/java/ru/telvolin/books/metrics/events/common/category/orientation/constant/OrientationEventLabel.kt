/*
 * Event label values for orientation events, each exposing its string through EventLabel.event.
 */
package ru.telvolin.books.metrics.events.common.category.orientation.constant

import ru.telvolin.books.metrics.events.common.constants.EventLabel

internal enum class OrientationEventLabel(override val event: String) : EventLabel {

    Horizontal("horizontal");
}
