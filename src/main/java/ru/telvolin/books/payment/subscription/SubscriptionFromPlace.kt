/*
 * Places a subscription can start from, reported with subscription results, or null.
 */
package ru.telvolin.books.payment.subscription

enum class SubscriptionFromPlace {
    FeedBanner
}
