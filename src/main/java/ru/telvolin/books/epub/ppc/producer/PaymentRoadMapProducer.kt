/*
 * Keeps the latest PayRoadmap in a state flow that is null until the first emit. Emit takes only a
 * non-null roadmap, so once set, the value cannot go back to null.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.pay.roadmap.PayRoadmap

class PaymentRoadMapProducer : PaymentRoadMapEventProducer, PaymentRoadMapObserveProducer {

    private val privateState: MutableStateFlow<PayRoadmap?> = MutableStateFlow(null)
    override val paymentRoadMapState: StateFlow<PayRoadmap?> = privateState.asStateFlow()

    override suspend fun emit(roadmap: PayRoadmap) {
        privateState.emit(roadmap)
    }
}
