/*
 * Last step of collectPurchaseEvents: it forwards each purchase result unchanged to the
 * controller's purchaseResultEventProvider.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseResultCollector(
    private val controller: PaymentRoadMapController
) : FlowCollector<PurchaseResult> {
    override suspend fun emit(value: PurchaseResult) {
        // This suspends until the provider's emit returns, so the merged upstream waits on it.
        controller.purchaseResultEventProvider.emit(value)
    }
}
