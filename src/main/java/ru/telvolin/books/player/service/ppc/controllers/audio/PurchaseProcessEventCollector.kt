/*
 * Pushes every player purchase event it receives into the controller's
 * purchaseProcessEventProvider and suspends until that emit returns.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseProcessEventCollector(
    private val controller: PurchaseController,
) : FlowCollector<PlayerPurchaseEvent> {
    override suspend fun emit(value: PlayerPurchaseEvent) {
        controller.purchaseProcessEventProvider.emit(value)
    }
}
