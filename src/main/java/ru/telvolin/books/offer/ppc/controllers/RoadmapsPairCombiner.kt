/*
 * Pairs a coin-purchase roadmap with a subscription roadmap into a RoadmapsPair, with the shape of
 * a two-value suspend combine transform.
 */
package ru.telvolin.books.offer.ppc.controllers

import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

internal class RoadmapsPairCombiner : suspend (PurchaseCoinsRoadMap, SubscriptionRoadMap) -> RoadmapsPair {
    override suspend fun invoke(
        purchaseByCoinsRoadMap: PurchaseCoinsRoadMap,
        subscriptionRoadMap: SubscriptionRoadMap
    ) = RoadmapsPair(purchaseByCoinsRoadMap, subscriptionRoadMap)
}
