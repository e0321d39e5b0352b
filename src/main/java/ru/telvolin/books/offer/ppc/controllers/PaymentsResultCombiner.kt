/*
 * Packs the subscription and coin purchase roadmaps into one PaymentRoadMaps holder, from which
 * the result flow later reads both.
 */
package ru.telvolin.books.offer.ppc.controllers

import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

internal fun combinePaymentsResult(
    purchaseCoinsRoadMap: PurchaseCoinsRoadMap,
    subscriptionRoadMap: SubscriptionRoadMap
): PaymentRoadMaps {
    return PaymentRoadMaps(
        subscriptionRoadMap = subscriptionRoadMap,
        purchaseByCoinsRoadMap = purchaseCoinsRoadMap
    )
}
