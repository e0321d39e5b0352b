/*
 * Write side of the coin purchase roadmap, accepting only non-null PurchaseCoinsRoadMap values.
 */
package ru.telvolin.books.offer.ppc.producers.roadmaps

import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

interface PurchaseByCoinsRoadmapEventProducer {
    suspend fun emit(state: PurchaseCoinsRoadMap)
}
