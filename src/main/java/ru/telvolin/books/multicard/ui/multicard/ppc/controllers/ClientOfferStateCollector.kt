package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentResult

/**
 * Hands every payment result of the current road map to the controller's analytics.
 */
internal class ClientOfferStateCollector(
    private val controller: PaymentRoadMapController,
) : FlowCollector<PaymentResult> {

    override suspend fun emit(value: PaymentResult) {
        controller.onGetPaymentResult(value)
    }
}
