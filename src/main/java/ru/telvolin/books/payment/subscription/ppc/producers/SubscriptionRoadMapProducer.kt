/*
 * Keeps an optional subscription roadmap in one MutableStateFlow that backs both the emit
 * interface and the observe interface, so readers see whatever was last emitted.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

internal class SubscriptionRoadMapProducer : SubscriptionRoadMapEventProducer, SubscriptionRoadMapObserveProducer {

    /**
     * Null until a roadmap is emitted, so readers must handle the null case.
     */
    private val privateState = MutableStateFlow<SubscriptionRoadMap?>(null)

    override val state: StateFlow<SubscriptionRoadMap?>
        get() = privateState.asStateFlow()

    override suspend fun emit(state: SubscriptionRoadMap?) {
        // Passing null sets the value back to null, and an equal roadmap is dropped without
        // notifying collectors.
        privateState.emit(state)
    }
}
