/*
 * Wraps the subscription entries, each a SubscriptionsItemList.
 */
package ru.telvolin.books.entity.pojo.subscriptions

data class SubscriptionsList(
    val items: List<SubscriptionsItemList>
)
