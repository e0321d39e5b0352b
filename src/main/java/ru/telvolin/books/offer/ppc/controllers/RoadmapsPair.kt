/*
 * Holds the coin-purchase and subscription roadmaps together so they can travel as one value.
 */
package ru.telvolin.books.offer.ppc.controllers

import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

internal class RoadmapsPair(
    val purchaseByCoinsRoadMap: PurchaseCoinsRoadMap,
    val subscriptionRoadMap: SubscriptionRoadMap
)
