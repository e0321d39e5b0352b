/*
 * Keeps the latest subscription roadmap in a single MutableStateFlow that the emit interface and
 * the observe interface share.
 */
package ru.telvolin.books.offer.ppc.producers.roadmaps

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

class SubscriptionsRoadMapProducer :
    SubscriptionsRoadMapObserveProducer,
    SubscriptionsRoadMapEventProducer {

    /**
     * Null until the first emit; because emit takes only non-null roadmaps, this state cannot be
     * reset to null.
     */
    private val privateState = MutableStateFlow<SubscriptionRoadMap?>(null)
    override val state = privateState.asStateFlow()

    override suspend fun emit(state: SubscriptionRoadMap) {
        privateState.emit(state)
    }
}
