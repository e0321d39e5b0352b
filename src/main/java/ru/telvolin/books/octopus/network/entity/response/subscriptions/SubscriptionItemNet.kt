/*
 * Pairs an optional client subscription with an optional subscription; missing keys decode to
 * null.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionItemNet(
    val clientSubscription: ClientSubscriptionNet? = null,
    val subscription: SubscriptionNet? = null
)
