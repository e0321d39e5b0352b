/*
 * Read-only view of the current coin purchase roadmap as a StateFlow, which is null while no
 * roadmap is held.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

interface PurchaseByCoinsRoadMapObserveProducer {
    val purchaseByCoinsRoadMap: StateFlow<PurchaseCoinsRoadMap?>
}
