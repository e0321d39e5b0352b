/*
 * Write side of the coin purchase roadmap stream, where emit publishes a PurchaseCoinsRoadMap.
 */
package ru.telvolin.books.reader.service.ppc.producers

import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

interface PurchaseByCoinsRoadMapEventProducer {
    suspend fun emit(
        roadMap: PurchaseCoinsRoadMap,
    )
}
