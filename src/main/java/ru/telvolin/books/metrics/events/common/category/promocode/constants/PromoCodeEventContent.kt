/*
 * Single EventContent value for promo code events; its event property yields the string below.
 */
package ru.telvolin.books.metrics.events.common.category.promocode.constants

import ru.telvolin.books.metrics.events.common.constants.EventContent

enum class PromoCodeEventContent(override val event: String) : EventContent {
    PromoCode("promokody")
}
