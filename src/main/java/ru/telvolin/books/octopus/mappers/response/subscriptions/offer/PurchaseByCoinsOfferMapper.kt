/*
 * Wraps a coins purchase and an optional additional offer into a Kmm offer, where the purchase
 * itself is mandatory.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions.offer

import ru.telvolin.books.octopus.entity.response.subscriptions.offer.PurchaseByCoinsOfferKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.offer.PurchaseByCoinsOfferNet

fun PurchaseByCoinsOfferNet.toKmm(): PurchaseByCoinsOfferKmm? {

    val additionalOffer = this.additionalOffer?.toKmm()
    // Without a purchase the offer is dropped as null, even if an additional offer was mapped.
    val purchaseByCoins = this.purchaseByCoins?.toKmm() ?: return null

    return PurchaseByCoinsOfferKmm(
        purchaseByCoins = purchaseByCoins,
        additionalOffer = additionalOffer
    )
}
