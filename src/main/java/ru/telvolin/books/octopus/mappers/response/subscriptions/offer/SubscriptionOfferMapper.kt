/*
 * Maps a network subscription offer to Kmm as toOfferKmm, the name the offer mapper calls, with a
 * required subscription and an optional additional offer and note.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions.offer

import ru.telvolin.books.octopus.entity.response.subscriptions.offer.SubscriptionOfferKmm
import ru.telvolin.books.octopus.mappers.response.subscriptions.toKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.offer.SubscriptionOfferNet

fun SubscriptionOfferNet.toOfferKmm(): SubscriptionOfferKmm? {

    val additionalOffer = this.additionalOffer?.toKmm()
    // Without a convertible subscription this returns null, which OfferNet.toKmm treats as having
    // no subscription option.
    val subscription = this.subscription?.toKmm() ?: return null
    val note = this.note?.toKmm()

    return SubscriptionOfferKmm(
        subscription = subscription,
        additionalOffer = additionalOffer,
        note = note
    )
}
