/*
 * Read side of the coin purchase roadmap; the nullable type lets the state exist before any
 * roadmap is emitted.
 */
package ru.telvolin.books.offer.ppc.producers.roadmaps

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

interface PurchaseByCoinsRoadmapObserveProducer {
    val state: StateFlow<PurchaseCoinsRoadMap?>
}
