/*
 * Forwards only the head of each received subscription list downstream.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

class SubscriptionUiFlowCollector(private val downstream: FlowCollector<SubscriptionItem?>) :
    FlowCollector<List<SubscriptionItem>> {

    override suspend fun emit(value: List<SubscriptionItem>) {
        (value.firstOrNull()).let { subscriptionItem ->
            downstream.emit(subscriptionItem)
        }
    }
}
