/*
 * Write side for subscription analytics events, kept apart from the observing side.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

internal interface AnalyticsCommandEventProvider {

    suspend fun emit(event: SubscriptionAnalyticEvent)
}
