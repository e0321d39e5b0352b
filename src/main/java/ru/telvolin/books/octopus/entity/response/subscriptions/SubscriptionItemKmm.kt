/*
 * Pairs a ClientSubscriptionKmm with its SubscriptionKmm; both are required, neither nullable.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

data class SubscriptionItemKmm(
    val clientSubscription: ClientSubscriptionKmm,
    val subscription: SubscriptionKmm
)
