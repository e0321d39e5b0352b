/*
 * Turns a network subscriptions items list into its KMM model, treating a missing list as empty
 * and dropping items whose mapping returns null.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.SubscriptionsItemsListModelKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.SubscriptionsItemsListModelNet

public fun SubscriptionsItemsListModelNet.toKmm(): SubscriptionsItemsListModelKmm {
    return SubscriptionsItemsListModelKmm(
        items = items?.mapNotNull { it.toKmm() } ?: emptyList()
    )
}
