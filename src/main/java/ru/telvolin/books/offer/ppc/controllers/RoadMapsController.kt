/*
 * Builds the subscription and purchase-by-coins roadmaps and forwards their observed states to
 * event producers. create() starts three coroutines in the shared OfferCoroutineScope. The first
 * builds both roadmaps from their factories and hands each to its event provider. The other two
 * collect the observe providers' state flows. Each passes only non-null roadmaps on to the
 * matching producer. The three coroutines run independently of one another.
 */
package ru.telvolin.books.offer.ppc.controllers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import ru.telvolin.books.offer.OfferCoroutineScope
import ru.telvolin.books.offer.ppc.producers.roadmaps.PurchaseByCoinsRoadmapEventProducer
import ru.telvolin.books.offer.ppc.producers.roadmaps.SubscriptionsRoadMapEventProducer
import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseCoinsRoadMapEventProvider
import ru.telvolin.books.offer.ppc.providers.roadmaps.PurchaseCoinsRoadMapObserveProvider
import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapEventProvider
import ru.telvolin.books.offer.ppc.providers.roadmaps.SubscriptionsRoadMapObserveProvider
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

@StabilityInferred(parameters = 0)
internal class RoadMapsController(
    private val subscriptionRoadMapObserveProvider: SubscriptionsRoadMapObserveProvider,
    private val subscriptionRoadMapEventProvider: SubscriptionsRoadMapEventProvider,
    private val subscriptionRoadMapEventProducer: SubscriptionsRoadMapEventProducer,
    private val purchaseCoinsRoadMapObserveProvider: PurchaseCoinsRoadMapObserveProvider,
    private val purchaseCoinsRoadMapEventProvider: PurchaseCoinsRoadMapEventProvider,
    private val purchaseByCoinsRoadmapEventProducer: PurchaseByCoinsRoadmapEventProducer,
    private val subscriptionRoadMapFactory: SubscriptionRoadMap.Factory,
    private val purchaseByCoinsRoadMapFactory: PurchaseCoinsRoadMap.Factory,
    private val scope: OfferCoroutineScope,
) : Controller {

    /**
     * Returns as soon as the three launches are queued; none of the launched work is awaited here,
     * and nothing orders the creation coroutine against the two collectors.
     */
    override fun create() {
        // Within this one coroutine, the purchase-by-coins roadmap is created and emitted before
        // the subscription roadmap, strictly in that sequence.
        scope.launch {
            // Both factories receive the controller's own scope, the same one these coroutines run
            // in.
            purchaseCoinsRoadMapEventProvider.emit(
                purchaseByCoinsRoadMapFactory.create(scope),
            )
            subscriptionRoadMapEventProvider.emit(
                subscriptionRoadMapFactory.create(scope),
            )
        }

        scope.launch {
            // filterNotNull drops null states, so the producer only ever receives an actual
            // SubscriptionRoadMap; the collect keeps this coroutine running until the flow
            // completes or the scope is cancelled.
            subscriptionRoadMapObserveProvider.state
                .filterNotNull()
                .collect { subscriptionRoadMap ->
                    subscriptionRoadMapEventProducer.emit(
                        subscriptionRoadMap,
                    )
                }
        }
        scope.launch {
            // Mirrors the subscription collector: nulls are skipped and each non-null
            // PurchaseCoinsRoadMap is forwarded as it arrives.
            purchaseCoinsRoadMapObserveProvider.state
                .filterNotNull()
                .collect { purchaseByCoinsRoadMap ->
                    purchaseByCoinsRoadmapEventProducer.emit(
                        purchaseByCoinsRoadMap,
                    )
                }
        }
    }
}
