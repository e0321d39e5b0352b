/*
 * Serializable holder of an offer's term fields; any field missing from the decoded input stays
 * null.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions.offer

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalOfferNet(
    val term: String? = null,
    val termText: String? = null,
    val termTitle: String? = null
)
