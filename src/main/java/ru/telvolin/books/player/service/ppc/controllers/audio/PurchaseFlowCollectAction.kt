/*
 * Passes each event from the purchase process flow to the end dialog collector. invoke suspends
 * for as long as that flow keeps running.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

internal class PurchaseFlowCollectAction(
    private val controller: PurchaseController,
) {

    suspend operator fun invoke() {
        controller
            .purchaseProcessObserveProvider
            .getPurchaseFlow()
            .collect(
                PurchaseEventEndDialogCollector(controller)
            )
    }

}
