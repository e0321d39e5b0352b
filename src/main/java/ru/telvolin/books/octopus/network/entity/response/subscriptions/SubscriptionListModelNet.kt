/*
 * Response wrapper for subscription items; an absent items field decodes to null.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionListModelNet(
    val items: List<SubscriptionItemNet>? = null
)
