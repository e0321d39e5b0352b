/*
 * Holds a list of offers plus one priority offer that may be null.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions.offer

data class ClientOfferKmm(
    val allOffers: List<OfferKmm>,
    val priorityOffer: OfferKmm?
)
