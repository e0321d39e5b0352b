package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge

internal class RoadmapsFlatMapTransform(
    private val controller: PaymentController
) : suspend (FlowCollector<Any?>, RoadmapsPair) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, pair: RoadmapsPair) {
        // Events from the four sources interleave in arrival order, and emitAll returns only after
        // every source completes. Promo code states are filtered before PromoCodeActionsFlow wraps
        // them.
        collector.emitAll(
            flow = merge(
                SubscriptionRoadMapEventsFlow(pair.subscriptionRoadMap.observeEvents()),
                PurchaseCoinsEventsFlow(pair.purchaseByCoinsRoadMap.observeEvents()),
                PayRoadmapEventsFlow(controller.payRoadmap.observeEvents()),
                PromoCodeActionsFlow(
                    PromoCodeActionFilterFlow(
                        flow = controller.promoCodeRoadMapObserveProvider.promoCodeActionState
                    )
                )
            )
        )
    }
}
