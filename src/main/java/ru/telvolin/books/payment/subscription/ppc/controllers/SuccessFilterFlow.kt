/*
 * Narrows a subscriptions list state flow to its Success values by wrapping each downstream
 * collector in SuccessFilterCollector.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListState

class SuccessFilterFlow(
    private val upstream: Flow<SubscriptionsListState>
) : Flow<SubscriptionsListState.Success> {
    override suspend fun collect(
        collector: FlowCollector<SubscriptionsListState.Success>
    ) {
        // Each collect call starts a new collection of the upstream flow, with its own filtering
        // collector.
        upstream.collect(SuccessFilterCollector(collector))
    }
}
