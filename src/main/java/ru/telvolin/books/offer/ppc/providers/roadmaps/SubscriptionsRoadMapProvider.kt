/*
 * Keeps the latest subscription roadmap in one state flow, written through emit and read as a
 * read-only view.
 */
package ru.telvolin.books.offer.ppc.providers.roadmaps

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

internal class SubscriptionsRoadMapProvider : SubscriptionsRoadMapObserveProvider, SubscriptionsRoadMapEventProvider {

    /**
     * Null until the first emit; a StateFlow skips a value equal to the current one.
     */
    private val privateState = MutableStateFlow<SubscriptionRoadMap?>(null)
    override val state: StateFlow<SubscriptionRoadMap?> = privateState.asStateFlow()

    override suspend fun emit(state: SubscriptionRoadMap) = privateState.emit(state)
}
