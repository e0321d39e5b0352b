/*
 * Ties client-offer updates to the payment road map while the controller's repeatOnLifecycle block
 * runs, and hands each payment result to a ClientOfferStateCollector built from the same
 * controller.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.flatMapLatest
import ru.telvolin.books.core.utils.lifecycle.repeatOnLifecycle
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap

suspend fun observeClientOffers(
    controller: PaymentRoadMapController,
    paymentRoadMap: PaymentRoadMap
) {
    controller.repeatOnLifecycleProvider.repeatOnLifecycle {
        // Every new client offer re-sends the road map and switches to its payment results
        controller.clientOfferObserveProvider.state
            .flatMapLatest {
                // The event provider and producer both receive the road map before its results are
                // observed.
                controller.paymentRoadMapEventProvider.emit(paymentRoadMap)
                controller.paymentRoadMapEventProducer.emit(paymentRoadMap)
                paymentRoadMap.observePaymentResult
            }
            .collect(ClientOfferStateCollector(controller))
    }
}
