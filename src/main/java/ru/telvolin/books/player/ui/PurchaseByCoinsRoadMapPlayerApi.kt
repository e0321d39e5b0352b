/*
 * Declares the coin-purchase roadmap contract: observable state that callers initialise, start for
 * a content id, and clear.
 */
package ru.telvolin.books.player.ui

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

interface PurchaseByCoinsRoadMapPlayerApi {
    fun observeRoadMap(): StateFlow<PurchaseCoinsRoadMap>

    fun initRoadMap()

    fun startPurchaseProcess(contentId: Int)

    fun clearPurchasedRoadMap()
}
