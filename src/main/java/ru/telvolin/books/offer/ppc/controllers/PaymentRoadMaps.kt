/*
 * Groups the coin-purchase and subscription road maps so they can be passed around as one value.
 */
package ru.telvolin.books.offer.ppc.controllers

import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

class PaymentRoadMaps(
    val purchaseByCoinsRoadMap: PurchaseCoinsRoadMap,
    val subscriptionRoadMap: SubscriptionRoadMap
)
