/*
 * Describes a subscription offer: an optional subscription, an optional additional offer and an
 * optional note.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions.offer

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.subscriptions.NoteNet
import ru.telvolin.books.octopus.network.entity.response.subscriptions.SubscriptionNet

/**
 * All properties default to null, so decoding still succeeds when any of their JSON keys is
 * absent.
 */
@Serializable
class SubscriptionOfferNet(
    val subscription: SubscriptionNet? = null,
    val additionalOffer: AdditionalOfferNet? = null,
    val note: NoteNet? = null,
) {
}
