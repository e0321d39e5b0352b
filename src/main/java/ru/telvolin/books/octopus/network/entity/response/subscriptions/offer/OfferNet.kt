/*
 * Holds the offer part of a subscriptions response, with optional coin, money and subscription
 * offers.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions.offer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields default to null, so absent keys decode without error.
 */
@Serializable
data class OfferNet(
    @SerialName("purchaseByCoinsOffer")
    val purchaseByCoinsOffer: PurchaseByCoinsOfferNet? = null,
    @SerialName("purchaseByMoneyOffer")
    val purchaseByMoneyOffer: PurchaseByMoneyOfferNet? = null,
    @SerialName("subscriptionOffer")
    val subscriptionOffer: SubscriptionOfferNet? = null
)
