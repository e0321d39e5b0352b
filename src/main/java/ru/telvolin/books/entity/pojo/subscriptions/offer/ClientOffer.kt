/*
 * Serializable grouping of all offers with an optional priority offer, nullable.
 */
package ru.telvolin.books.entity.pojo.subscriptions.offer

import java.io.Serializable

data class ClientOffer(
    val allOffers: List<Offer>,
    val priorityOffer: Offer?,
) : Serializable
