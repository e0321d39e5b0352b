/*
 * Runs the init block from paymentRoadMapInitBlock for this payment road map through
 * repeatOnLifecycle, using the controller's repeatOnLifecycleProvider.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycle
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap

internal suspend fun PaymentRoadMapController.collectPaymentRoadMapInit(paymentRoadMap: PaymentRoadMap) {
    repeatOnLifecycle(
        controllerProvider = repeatOnLifecycleProvider,
        block = paymentRoadMapInitBlock(paymentRoadMap),
    )
}
