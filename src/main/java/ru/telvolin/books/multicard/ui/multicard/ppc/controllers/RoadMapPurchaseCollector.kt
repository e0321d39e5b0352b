/*
 * Adapts a collector of purchase results so it accepts subscription road map events: each event is
 * converted by the controller, then passed on.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.subscription.roadmap.RoadMapEvent

internal class RoadMapPurchaseCollector(
    private val collector: FlowCollector<PurchaseResult>,
    private val controller: PaymentRoadMapController
) : FlowCollector<RoadMapEvent> {
    override suspend fun emit(value: RoadMapEvent) {
        // The conversion runs with the controller as receiver, so each event emits exactly one
        // result.
        collector.emit(with(controller) { value.toPurchaseEvent() })
    }
}
