/*
 * Values passed as subscriptionState to onSubscribeClick in the analytics API.
 */
package ru.telvolin.books.payment.subscription

enum class SubscriptionState {
    Subscribe, Repeat, Resume
}
