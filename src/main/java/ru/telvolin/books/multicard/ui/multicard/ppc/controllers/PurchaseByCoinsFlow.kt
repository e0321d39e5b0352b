/*
 * Presents coin purchase events as a flow of purchase results. collectPurchaseEvents merges this
 * flow with the pay and subscription flows.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent

internal class PurchaseByCoinsFlow(
    private val source: Flow<PurchaseByCoinsEvent>,
    private val controller: PaymentRoadMapController
) : Flow<PurchaseResult> {
    override suspend fun collect(collector: FlowCollector<PurchaseResult>) {
        // The source is only read once collect runs, and each collection re-collects it through a
        // fresh converting collector.
        source.collect(PurchaseByCoinsCollector(collector, controller))
    }
}
