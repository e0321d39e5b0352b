/*
 * One instance backs both place interfaces, so a value passed to emit becomes the current value of
 * placeState.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.payment.subscription.SubscriptionFromPlace

internal class SubscriptionsPlaceProvider :
    SubscriptionsPlaceEventProvider,
    SubscriptionsPlaceObserveProvider {

    /**
     * Starts as null until the first emit, keeps only the latest value, and skips a value equal to
     * the current one.
     */
    private val privateState = MutableStateFlow<SubscriptionFromPlace?>(null)

    override suspend fun emit(place: SubscriptionFromPlace?) {
        privateState.emit(place)
    }

    /**
     * The read-only view means readers cannot change the value; only emit can.
     */
    override val placeState: StateFlow<SubscriptionFromPlace?>
        get() = privateState.asStateFlow()
}
