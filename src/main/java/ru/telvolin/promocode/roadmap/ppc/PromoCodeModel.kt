/*
 * Immutable promo code value; a default instance has empty text and a null content id.
 */
package ru.telvolin.promocode.roadmap.ppc

data class PromoCodeModel(
    val promoCode: String = "",
    val contentId: Int? = null
)
