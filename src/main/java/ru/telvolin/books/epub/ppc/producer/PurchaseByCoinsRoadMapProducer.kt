/*
 * Keeps the latest PurchaseCoinsRoadMap in a state flow that is null until the first emit. Emit
 * takes only a non-null roadmap, so the value cannot be cleared back to null.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

class PurchaseByCoinsRoadMapProducer :
    PurchaseByCoinsRoadMapEventProducer,
    PurchaseByCoinsRoadMapObserveProducer {

    private val privateState: MutableStateFlow<PurchaseCoinsRoadMap?> = MutableStateFlow(null)
    override val purchaseByCoinsRoadMap: StateFlow<PurchaseCoinsRoadMap?> = privateState.asStateFlow()

    override suspend fun emit(roadMap: PurchaseCoinsRoadMap) {
        privateState.emit(roadMap)
    }
}
