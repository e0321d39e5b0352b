/*
 * Defines divination analytics event labels, each carrying the string sent as its event.
 */
package ru.telvolin.books.metrics.events.common.category.divination.constants

import ru.telvolin.books.metrics.events.common.constants.EventLabel

internal enum class DivinationEventLabel(override val event: String) : EventLabel {
    Predskazanie(event = "predskazanie")
}
