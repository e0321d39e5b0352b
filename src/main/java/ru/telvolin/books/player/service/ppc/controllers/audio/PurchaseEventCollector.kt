/*
 * Sends each purchase event from the controller's purchase flow to the matching process method on
 * PurchaseController. Each call is awaited inside emit, so the next event is not handled until the
 * current process returns.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.ppc.providers.PurchaseEvent

internal class PurchaseEventCollector(
    private val controller: PurchaseController,
) : FlowCollector<PurchaseEvent> {
    override suspend fun emit(value: PurchaseEvent) {
        // Event types not listed fall through to else and are ignored.
        when (value) {
            // Init needs no processing here
            is PurchaseEvent.Init -> Unit
            is PurchaseEvent.BuyByCoins -> controller.buyByCoinsProcess()
            is PurchaseEvent.BuyByMoney -> controller.buyByMoneyProcess(value.price)
            is PurchaseEvent.OpenOffers -> controller.changeSubscriptionsProcess(value.buttonPlace)
            is PurchaseEvent.UpdateSubscriptions -> controller.updateSubscriptionsProcess()
            else -> Unit
        }
    }
}
