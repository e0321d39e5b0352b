/*
 * Serializable promo code request whose book id is optional and defaults to null when not given.
 */
package ru.telvolin.books.octopus.network.entity.request.promocode

import kotlinx.serialization.Serializable

@Serializable
data class ActivateRequestPromoCodeModelNet(
    val promoCode: String,
    val bookId: Int? = null,
)
