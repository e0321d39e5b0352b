/*
 * Watches player purchase events and, after a terminal one, clears the payment roadmap, the coin
 * purchase results and the end-dialog data held by the controller.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseControllerEventCollector(
    private val controller: PurchaseController,
) : FlowCollector<PlayerPurchaseEvent> {
    override suspend fun emit(event: PlayerPurchaseEvent) {
        // Other event types are ignored; since emit suspends through the delay, the upstream waits
        // until the pause and the clearing finish.
        if (event is PlayerPurchaseEvent.Success || event is PlayerPurchaseEvent.Error || event is PlayerPurchaseEvent.CancelPurchaseFlow) {
            // Once the purchase flow has finished, reset its state after a pause
            delay(5000L)
            controller.payRoadMapPlayerApi.clearRoadMap()
            controller.purchaseByCoinsRoadMapPlayerApi.clearPurchasedRoadMap()
            controller.endDialogPlayerApi.clearData()
        }
    }
}
