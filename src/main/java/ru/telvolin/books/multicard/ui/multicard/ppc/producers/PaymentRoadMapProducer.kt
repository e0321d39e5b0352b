/*
 * Keeps the most recent PaymentRoadMap: emit replaces it and state exposes it to collectors, who
 * see only the newest value.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap

@StabilityInferred(parameters = 0)
class PaymentRoadMapProducer : PaymentRoadMapObserveProducer, PaymentRoadMapEventProducer {

    /**
     * Starts as null, so collectors get null until the first emit, and an emit equal to the
     * current value notifies no one.
     */
    private val privateState: MutableStateFlow<PaymentRoadMap?> = MutableStateFlow(null)
    override val state: StateFlow<PaymentRoadMap?>
        get() = privateState

    override suspend fun emit(data: PaymentRoadMap) {
        privateState.emit(data)
    }

}
