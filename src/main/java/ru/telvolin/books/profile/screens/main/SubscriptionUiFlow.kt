/*
 * Maps a flow of subscription lists to a flow of the first subscription, or null. Each collect
 * call hands every list to a new SubscriptionUiFlowCollector.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

class SubscriptionUiFlow(private val _newInitFlow: Flow<List<SubscriptionItem>>) :
    Flow<SubscriptionItem?> {
    override suspend fun collect(collector: FlowCollector<SubscriptionItem?>) {
        _newInitFlow.collect(SubscriptionUiFlowCollector(collector))
    }
}
