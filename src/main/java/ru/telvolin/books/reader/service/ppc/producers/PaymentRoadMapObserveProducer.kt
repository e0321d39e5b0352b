/*
 * Read-only view of the current payment roadmap as a StateFlow, where null means no roadmap is
 * held yet.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.pay.roadmap.PayRoadmap

interface PaymentRoadMapObserveProducer {
    val paymentRoadMapState: StateFlow<PayRoadmap?>
}
