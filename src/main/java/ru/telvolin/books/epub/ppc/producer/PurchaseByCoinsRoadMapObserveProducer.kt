/*
 * Read-side contract for the coin purchase roadmap; it holds null until a roadmap is emitted.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

interface PurchaseByCoinsRoadMapObserveProducer {
    val purchaseByCoinsRoadMap: StateFlow<PurchaseCoinsRoadMap?>
}
