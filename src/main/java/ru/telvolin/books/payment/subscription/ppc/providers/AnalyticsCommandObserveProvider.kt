/*
 * Read side for subscription analytics events, as a plain Flow rather than held state.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.Flow

internal interface AnalyticsCommandObserveProvider {

    val analyticFlow: Flow<SubscriptionAnalyticEvent>
}
