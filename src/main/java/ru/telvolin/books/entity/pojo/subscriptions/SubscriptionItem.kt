/*
 * Serializable pairing of an offer with a non-null client subscription, as built by
 * toSubscriptionItem.
 */
package ru.telvolin.books.entity.pojo.subscriptions

import java.io.Serializable

data class SubscriptionItem(
    override val clientSubscription: ClientSubscription,
    override val subscription: Subscription,
) : Serializable, ClientGeneralSubscriptions
