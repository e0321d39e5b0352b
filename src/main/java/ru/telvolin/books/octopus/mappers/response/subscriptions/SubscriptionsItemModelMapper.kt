/*
 * Maps a network subscriptions item into its KMM model. Unlike SubscriptionItemNet.toKmm, a
 * missing client subscription is kept as null, while a missing subscription yields null.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionsItemModelKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.SubscriptionsItemModelNet

public fun SubscriptionsItemModelNet.toKmm(): SubscriptionsItemModelKmm? {
    return SubscriptionsItemModelKmm(
        clientSubscription = clientSubscription?.toKmm(),
        subscription = subscription?.toKmm() ?: return null
    )
}
