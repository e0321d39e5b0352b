/*
 * Read-side contract for the payment roadmap; the value is null until one is set.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.pay.roadmap.PayRoadmap

interface PaymentRoadMapObserveProducer {
    val paymentRoadMapState: StateFlow<PayRoadmap?>
}
