package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

// Passes on the first subscription of each emitted list, or null when the list is empty.
class SubsAnalyticFlowCollector(
    private val collector: FlowCollector<SubscriptionItem?>
) : FlowCollector<List<SubscriptionItem>> {

    /**
     * An empty list emits null rather than being skipped, so every upstream list yields exactly
     * one downstream value.
     */
    override suspend fun emit(value: List<SubscriptionItem>) {
        collector.emit(value.firstOrNull())
    }
}
