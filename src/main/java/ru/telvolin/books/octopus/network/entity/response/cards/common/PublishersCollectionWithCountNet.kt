/*
 * Serializable network model pairing a totalCount with a list of publisher items, which defaults
 * to empty when missing.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.common

import kotlinx.serialization.Serializable

@Serializable
class PublishersCollectionWithCountNet(
    val totalCount: Int?,
    val items: List<BasePublisherModelNet>? = emptyList()
)
