/*
 * Read side of the payment road map; the flow is nullable, so observers must handle null.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap

interface PaymentRoadMapObserveProducer {

    val state: StateFlow<PaymentRoadMap?>
}
