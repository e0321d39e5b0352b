/*
 * Maps a network client offer set; entries in allOffers whose conversion yields null are dropped,
 * a null list becomes empty, and the priority offer is converted or left null.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions.offer

import ru.telvolin.books.octopus.entity.response.subscriptions.offer.ClientOfferKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.offer.ClientOfferNet

fun ClientOfferNet.toKmm(): ClientOfferKmm {
    return ClientOfferKmm(
        allOffers = this.allOffers?.mapNotNull { it.toKmm() } ?: emptyList(),
        priorityOffer = this.priorityOffer?.toKmm()
    )
}
