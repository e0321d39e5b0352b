/*
 * Adapts a collector of purchase results so it accepts coin purchase events: each event is
 * converted by the controller, then passed downstream.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent

internal class PurchaseByCoinsCollector(
    private val collector: FlowCollector<PurchaseResult>,
    private val controller: PaymentRoadMapController
) : FlowCollector<PurchaseByCoinsEvent> {
    override suspend fun emit(value: PurchaseByCoinsEvent) {
        // The conversion runs with the controller as receiver, so each coin event emits exactly
        // one result.
        collector.emit(with(controller) { value.toPurchaseEvent() })
    }
}
