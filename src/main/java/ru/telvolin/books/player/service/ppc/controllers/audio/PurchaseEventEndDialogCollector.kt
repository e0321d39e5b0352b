/*
 * Updates the end dialog from player purchase events. Loading sets the dialog's loading state,
 * Init and CancelPurchaseFlow are ignored, and the other listed events close the dialog.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseEventEndDialogCollector(
    private val controller: PurchaseController,
) : FlowCollector<PlayerPurchaseEvent> {

    override suspend fun emit(value: PlayerPurchaseEvent) {
        when (value) {
            is PlayerPurchaseEvent.Init,
            PlayerPurchaseEvent.CancelPurchaseFlow -> {
                //none
            }

            is PlayerPurchaseEvent.Loading -> {
                controller.endDialogPlayerApi.setIsLoading()
            }

            is PlayerPurchaseEvent.Success,
            PlayerPurchaseEvent.PaymentAwait,
            PlayerPurchaseEvent.Error,
            PlayerPurchaseEvent.StartPurchaseFlow -> {
                // The dialog closes whether the purchase succeeded, failed, is awaiting payment or
                // was started.
                controller.endDialogPlayerApi.closeDialog()
            }
        }
    }

}
