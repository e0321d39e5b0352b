/*
 * Labels for media events as EventLabel constants; MediaEventsDelegate uses every one except
 * Ssylka.
 */
package ru.telvolin.books.metrics.events.common.category.media.constants

import ru.telvolin.books.metrics.events.common.constants.EventLabel

enum class MediaEventLabel(override val event: String) : EventLabel {
    Ssylka("ssylka"),
    Glubina("glubina"),
    Timer("timer"),
    OtkrytieStatii("otkrytie_statii")
}
