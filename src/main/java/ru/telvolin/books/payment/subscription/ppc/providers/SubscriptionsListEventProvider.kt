/*
 * Write-only side of the subscriptions list state, which takes any SubscriptionsListState.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

internal interface SubscriptionsListEventProvider {
    suspend fun emit(state: SubscriptionsListState)
}
