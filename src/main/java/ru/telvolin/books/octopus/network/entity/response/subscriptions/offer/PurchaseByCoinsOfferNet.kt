/*
 * Holds an optional coin purchase option and an optional additional offer, both deserialized from
 * network data.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions.offer

import kotlinx.serialization.Serializable

/**
 * Fields missing from the input default to null, so deserialization succeeds without them.
 */
@Serializable
class PurchaseByCoinsOfferNet(
    // Способ покупки за монеты
    val purchaseByCoins: PurchaseByCoinsNet? = null,

    // Дополнительное предложение
    val additionalOffer: AdditionalOfferNet? = null
)
