/*
 * Turns a network subscription list into its KMM model: a missing list becomes empty, and items
 * whose mapping returns null are dropped.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionListModelKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.SubscriptionListModelNet

public fun SubscriptionListModelNet.toKmm(): SubscriptionListModelKmm {
    return SubscriptionListModelKmm(
        items = items?.mapNotNull { it.toKmm() } ?: emptyList()
    )
}
