/*
 * Pairs a Subscription with the client's subscription, which may be absent.
 */
package ru.telvolin.books.entity.pojo.subscriptions

interface GeneralSubscription {
    val subscription: Subscription
    val clientSubscription: ClientSubscription?
}
