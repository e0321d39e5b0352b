/*
 * Write-only side of the coin-purchase roadmap state, called from a coroutine.
 */
package ru.telvolin.books.offer.ppc.providers.roadmaps

import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

internal interface PurchaseCoinsRoadMapEventProvider {

    suspend fun emit(state: PurchaseCoinsRoadMap)
}
