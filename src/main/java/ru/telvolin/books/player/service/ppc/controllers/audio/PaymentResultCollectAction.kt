/*
 * Collects the coins road map and passes the purchased-by-coins results of the current road map
 * only to the controller's payment result handler.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest

internal class PaymentResultCollectAction(
    private val controller: PurchaseController,
) {

    suspend operator fun invoke() {
        // When a new road map arrives, transformLatest cancels result collection for the previous
        // one. A null road map emits nothing.
        controller
            .purchaseByCoinsRoadMapPlayerApi
            .observeRoadMap()
            .transformLatest {
                (it?.observePurchasedResult()
                    ?.let { flow -> PurchasedByCoinsResultFlow(flow) }
                    ?: emptyFlow())
                    .let { f ->
                        emitAll(f)
                    }
            }
            .collect(controller::onGetPaymentResult)
    }

}
