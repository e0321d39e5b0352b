/*
 * Pairs a subscription with a client subscription, which may be null.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

data class SubscriptionsItemModelKmm (val clientSubscription: ClientSubscriptionKmm?,val subscription: SubscriptionKmm)
