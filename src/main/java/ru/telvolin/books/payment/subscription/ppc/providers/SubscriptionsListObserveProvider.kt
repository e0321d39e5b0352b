/*
 * Read-only side of the subscriptions list state, which is never null.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.StateFlow

internal interface SubscriptionsListObserveProvider {
    val state: StateFlow<SubscriptionsListState>
}
