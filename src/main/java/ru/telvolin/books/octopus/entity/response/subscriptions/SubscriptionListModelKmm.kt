/*
 * Wraps the subscription items as one list, which may be empty.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

data class SubscriptionListModelKmm(
    val items: List<SubscriptionItemKmm>
)
