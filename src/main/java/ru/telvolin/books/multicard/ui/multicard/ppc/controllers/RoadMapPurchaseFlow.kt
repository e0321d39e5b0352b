/*
 * Presents subscription road map events as a flow of purchase results. collectPurchaseEvents
 * merges this flow with the pay and coins flows.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.subscription.roadmap.RoadMapEvent

internal class RoadMapPurchaseFlow(
    private val source: Flow<RoadMapEvent>,
    private val controller: PaymentRoadMapController
) : Flow<PurchaseResult> {
    override suspend fun collect(collector: FlowCollector<PurchaseResult>) {
        // The source is only read once collect runs, and each collection re-collects it through a
        // fresh converting collector.
        source.collect(RoadMapPurchaseCollector(collector, controller))
    }
}
