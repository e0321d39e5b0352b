/*
 * Decoded holder of a client's full offer list and one priority offer; either stays null when
 * missing from input.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions.offer

import kotlinx.serialization.Serializable

@Serializable
data class ClientOfferNet(
    val allOffers: List<OfferNet>? = null,
    val priorityOffer: OfferNet? = null
)
