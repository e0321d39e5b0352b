/*
 * Reduces each upstream list of subscriptions to its first item.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

class SubscriptionBannerMappedCollector<T>(
    private val downstream: FlowCollector<SubscriptionItem?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as List<SubscriptionItem>
        // An empty list emits null rather than being skipped.
        downstream.emit(value.firstOrNull())
    }
}
