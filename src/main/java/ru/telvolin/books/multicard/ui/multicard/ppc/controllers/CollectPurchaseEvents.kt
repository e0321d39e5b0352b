package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.flow.merge
import ru.telvolin.books.multicard.ui.multicard.payment.PaymentRoadMap

// Forwards the purchase results of all three road maps to the purchase result event provider.
internal suspend fun PaymentRoadMapController.collectPurchaseEvents(paymentRoadMap: PaymentRoadMap) {
    // Results interleave in arrival order with no ordering across sources, and this suspends until
    // all three flows complete.
    merge(
        PayRoadMapPurchaseFlow(paymentRoadMap.payRoadmap.observeEvents(), this),
        RoadMapPurchaseFlow(paymentRoadMap.subscriptionRoadMap.observeEvents(), this),
        PurchaseByCoinsFlow(paymentRoadMap.purchaseByCoinsRoadMap.observeEvents(), this),
    ).collect(PurchaseResultCollector(this))
}
