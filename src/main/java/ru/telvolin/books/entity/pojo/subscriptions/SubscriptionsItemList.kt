/*
 * Serializable pairing of an offer with the client's subscription to it, which may be null.
 */
package ru.telvolin.books.entity.pojo.subscriptions

import java.io.Serializable

data class SubscriptionsItemList(
    override val subscription: Subscription,
    override val clientSubscription: ClientSubscription?,
) : Serializable, GeneralSubscription
