/*
 * Adapts an untyped upstream flow into a flow of SubscriptionItem by wrapping each downstream
 * collector in a FetchCoinsMappedCollector; every collect call starts its own upstream collection.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

class FetchCoinsMappedFlow(private val upstream: Flow<Any?>) : Flow<SubscriptionItem> {
    override suspend fun collect(collector: FlowCollector<SubscriptionItem>) {
        upstream.collect(FetchCoinsMappedCollector(collector))
    }
}
