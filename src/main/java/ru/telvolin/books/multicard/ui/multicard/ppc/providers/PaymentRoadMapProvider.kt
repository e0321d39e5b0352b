/*
 * Broadcasts PaymentRoadMap values through a MutableSharedFlow. Unlike a StateFlow, it has no
 * initial value and delivers equal values again.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap

class PaymentRoadMapProvider :
    PaymentRoadMapObserveProvider,
    PaymentRoadMapEventProvider {

    /**
     * With replay = 1, late collectors get the last value. There is also one extra buffer slot,
     * giving two slots in total, and emit suspends only when a slow subscriber leaves both full.
     */
    private val privateState = MutableSharedFlow<PaymentRoadMap>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    override val state: Flow<PaymentRoadMap> = privateState.asSharedFlow()

    override suspend fun emit(data: PaymentRoadMap) {
        privateState.emit(data)
    }
}
