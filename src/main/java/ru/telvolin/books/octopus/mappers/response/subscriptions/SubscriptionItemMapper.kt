/*
 * Converts a network subscription item into its KMM model, returning null unless both the client
 * subscription and the subscription map to non-null values.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionItemKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.SubscriptionItemNet

public fun SubscriptionItemNet.toKmm(): SubscriptionItemKmm? {
    return SubscriptionItemKmm(
        clientSubscription = clientSubscription?.toKmm() ?: return null,
        subscription = subscription?.toKmm() ?: return null
    )
}
