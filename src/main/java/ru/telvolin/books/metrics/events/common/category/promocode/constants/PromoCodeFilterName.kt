/*
 * Two FilterName values for promo code events, each exposing its string through event.
 */
package ru.telvolin.books.metrics.events.common.category.promocode.constants

import ru.telvolin.books.metrics.events.common.constants.FilterName

enum class PromoCodeFilterName(override val event: String) : FilterName {
    Kniga("kniga"),
    Podpiska("podpiska")
}
