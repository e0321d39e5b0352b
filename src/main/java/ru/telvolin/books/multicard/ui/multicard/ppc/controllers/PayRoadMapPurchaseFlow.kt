/*
 * Presents pay road map events as a flow of purchase results. collectPurchaseEvents merges this
 * flow with the subscription and coins flows.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent

internal class PayRoadMapPurchaseFlow(
    private val source: Flow<PayRoadMapEvent>,
    private val controller: PaymentRoadMapController
) : Flow<PurchaseResult> {
    override suspend fun collect(collector: FlowCollector<PurchaseResult>) {
        // Nothing is read until collect runs. Each collection re-collects the source through a
        // fresh converting collector.
        source.collect(PayRoadMapPurchaseCollector(collector, controller))
    }
}
