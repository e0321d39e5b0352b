/*
 * Passes only Success states on to the wrapped collector and drops every other state, so
 * downstream receives the narrowed type.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.payment.subscription.ppc.providers.SubscriptionsListState

class SuccessFilterCollector(
    private val collector: FlowCollector<SubscriptionsListState.Success>
) : FlowCollector<SubscriptionsListState> {
    override suspend fun emit(
        value: SubscriptionsListState
    ) {
        if (value is SubscriptionsListState.Success) {
            collector.emit(value)
        }
    }
}
