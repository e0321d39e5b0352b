/*
 * Labels for promo code events, each exposing its string as the EventLabel event.
 */
package ru.telvolin.books.metrics.events.common.category.promocode.constants

import ru.telvolin.books.metrics.events.common.constants.EventLabel

enum class PromocodeEventLabel(override val event: String) : EventLabel {
    Proverit("proverit"),
    Primenit("primenit"),
    Error("error"),
    Podpiska("podpiska")
}
