/*
 * Holds the latest payment roadmap in one MutableStateFlow that is written through emit and
 * exposed read-only through paymentRoadMapState, so both interfaces must come from the same
 * instance.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.pay.roadmap.PayRoadmap

internal class PaymentRoadMapProducer : PaymentRoadMapEventProducer, PaymentRoadMapObserveProducer {
    /**
     * Starts at null, and emit takes no null, so once a roadmap is set it can be replaced but
     * never cleared.
     */
    private val privateState = MutableStateFlow<PayRoadmap?>(null)

    override val paymentRoadMapState: StateFlow<PayRoadmap?> =
        privateState.asStateFlow()

    override suspend fun emit(roadmap: PayRoadmap) {
        privateState.emit(roadmap)
    }
}
