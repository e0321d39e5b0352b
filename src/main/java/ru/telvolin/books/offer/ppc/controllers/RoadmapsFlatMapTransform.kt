/*
 * Merges events from a roadmap pair's subscription and coin-purchase roadmaps, the controller's
 * pay roadmap and its filtered promo-code action state into one client-offer event stream,
 * interleaved as the sources emit.
 */
package ru.telvolin.books.offer.ppc.controllers

import ru.telvolin.books.offer.ClientOfferRoadMapEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge

internal class RoadmapsFlatMapTransform(
    private val controller: PaymentController
) : suspend (FlowCollector<ClientOfferRoadMapEvent>, RoadmapsPair) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ClientOfferRoadMapEvent>, pair: RoadmapsPair) {
        // Suspends until every merged source completes, since merge ends only then.
        collector.emitAll(
            flow = merge(
                pair.subscriptionRoadMap.observeEvents().mapToClientOffer(),
                pair.purchaseByCoinsRoadMap.observeEvents().mapToClientOffer(),
                controller.payRoadmap.observeEvents().mapToClientOffer(),
                PromoCodeActionFilterFlow(
                    flow = controller.promoCodeRoadMapObserveProvider.promoCodeActionState
                ).mapToClientOfferResult()
            )
        )
    }
}
