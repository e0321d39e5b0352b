/*
 * Combines the three kinds of network offer (coins purchase, money purchase, subscription) into
 * one Kmm offer, converting each with its own mapper.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions.offer

import ru.telvolin.books.octopus.entity.response.subscriptions.offer.OfferKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.offer.OfferNet

fun OfferNet.toKmm(): OfferKmm? {

    val purchaseByCoinsOffer = this.purchaseByCoinsOffer?.toKmm()
    val purchaseByMoneyOffer = this.purchaseByMoneyOffer?.toKmm()
    val subscriptionOffer = this.subscriptionOffer?.toOfferKmm()

    // Null is returned only if none of the three converted; one is enough, e.g. only a
    // subscription yields an offer whose other two fields are null.
    if (purchaseByCoinsOffer == null && purchaseByMoneyOffer == null && subscriptionOffer == null) {
        return null
    }

    return OfferKmm(
        purchaseByCoinsOffer = purchaseByCoinsOffer,
        purchaseByMoneyOffer = purchaseByMoneyOffer,
        subscriptionOffer = subscriptionOffer
    )
}
