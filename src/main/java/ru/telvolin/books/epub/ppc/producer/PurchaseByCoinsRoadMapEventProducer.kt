/*
 * Write-side contract for publishing a coin purchase roadmap.
 */
package ru.telvolin.books.epub.ppc.producer

import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

interface PurchaseByCoinsRoadMapEventProducer {
    suspend fun emit(roadMap: PurchaseCoinsRoadMap)
}
