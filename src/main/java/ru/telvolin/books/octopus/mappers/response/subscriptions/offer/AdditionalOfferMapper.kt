/*
 * Builds a Kmm additional offer from its network form and never returns null: each of the three
 * term fields falls back to an empty string when null.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions.offer

import ru.telvolin.books.octopus.entity.response.subscriptions.offer.AdditionalOfferKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.offer.AdditionalOfferNet

fun AdditionalOfferNet.toKmm(): AdditionalOfferKmm {
    return AdditionalOfferKmm(
        term = this.term ?: "",
        termText = this.termText ?: "",
        termTitle = this.termTitle ?: ""
    )
}
