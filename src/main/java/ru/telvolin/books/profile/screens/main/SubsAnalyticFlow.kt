/*
 * Wraps a flow of subscription lists so each emitted list becomes its first item, or null when the
 * list is empty.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

class SubsAnalyticFlow(
    private val flow: Flow<List<SubscriptionItem>>
) : Flow<SubscriptionItem?> {

    override suspend fun collect(collector: FlowCollector<SubscriptionItem?>) {
        flow.collect(SubsAnalyticFlowCollector(collector))
    }
}
