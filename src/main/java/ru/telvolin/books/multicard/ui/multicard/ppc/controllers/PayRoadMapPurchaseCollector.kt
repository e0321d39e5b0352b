/*
 * Adapts a collector of purchase results so it accepts pay road map events: each event is
 * converted by the controller, then passed on.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent

internal class PayRoadMapPurchaseCollector(
    private val collector: FlowCollector<PurchaseResult>,
    private val controller: PaymentRoadMapController
) : FlowCollector<PayRoadMapEvent> {
    override suspend fun emit(value: PayRoadMapEvent) {
        // Calls the conversion inside with(controller) so the controller is its receiver; each
        // event yields exactly one result.
        collector.emit(with(controller) { value.toPurchaseEvent() })
    }
}
