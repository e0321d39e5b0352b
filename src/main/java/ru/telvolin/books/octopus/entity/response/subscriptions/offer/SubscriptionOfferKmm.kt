/*
 * Immutable offer around a required subscription, with a nullable additional offer and a nullable
 * note; data-class equality, copy and toString cover all three values.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions.offer

import ru.telvolin.books.octopus.entity.response.subscriptions.NoteKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionKmm

public data class SubscriptionOfferKmm(
    val additionalOffer: AdditionalOfferKmm?,
    val subscription: SubscriptionKmm,
    val note: NoteKmm?,
)
