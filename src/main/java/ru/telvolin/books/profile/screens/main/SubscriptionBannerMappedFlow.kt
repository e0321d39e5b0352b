/*
 * Adapts an untyped upstream into a flow of nullable SubscriptionItem, mapping each collected list
 * through SubscriptionBannerMappedCollector to its first element.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

class SubscriptionBannerMappedFlow(
    private val upstream: Flow<Any?>,
) : Flow<SubscriptionItem?> {

    override suspend fun collect(collector: FlowCollector<SubscriptionItem?>) {
        upstream.collect(SubscriptionBannerMappedCollector(collector))
    }
}
