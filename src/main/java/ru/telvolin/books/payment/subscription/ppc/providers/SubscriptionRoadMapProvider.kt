/*
 * One instance backs both road map interfaces, so a value passed to emit becomes the current value
 * of state.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

internal class SubscriptionRoadMapProvider :
    SubscriptionRoadMapEventProvider,
    SubscriptionRoadMapObserveProvider {

    /**
     * Starts as null until the first emit, keeps only the latest value, and skips a value equal to
     * the current one.
     */
    private val privateState = MutableStateFlow<SubscriptionRoadMap?>(null)

    override suspend fun emit(roadMap: SubscriptionRoadMap?) {
        privateState.emit(roadMap)
    }

    /**
     * The read-only view means readers cannot change the value; only emit can.
     */
    override val state: StateFlow<SubscriptionRoadMap?>
        get() = privateState.asStateFlow()
}
