/*
 * Forwards every collected payment result item to the payment controller, unpacking its three
 * fields as arguments.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector

/**
 * Слушает результат покупки и передает его контроллеру
 */
internal class PaymentResultCollector(private val paymentController: PaymentController) : FlowCollector<PaymentResultItem> {

    override suspend fun emit(value: PaymentResultItem) {
        // This is a direct call, so emit returns only after the controller has handled the item.
        paymentController.onGetPaymentResult(
            paymentResult = value.paymentResult,
            params = value.params,
            offer = value.offer
        )
    }
}
