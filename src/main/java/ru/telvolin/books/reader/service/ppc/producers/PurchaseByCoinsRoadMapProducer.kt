/*
 * Holds the latest coin purchase roadmap in one MutableStateFlow that is written through emit and
 * observed through purchaseByCoinsRoadMap, so both interfaces must come from the same instance.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

internal class PurchaseByCoinsRoadMapProducer :
    PurchaseByCoinsRoadMapEventProducer,
    PurchaseByCoinsRoadMapObserveProducer {

    /**
     * Null is the start value, and StateFlow drops an emit that equals the current roadmap, so
     * collectors see no repeat.
     */
    private val privateState = MutableStateFlow<PurchaseCoinsRoadMap?>(null)

    override val purchaseByCoinsRoadMap: StateFlow<PurchaseCoinsRoadMap?> =
        privateState.asStateFlow()

    override suspend fun emit(roadMap: PurchaseCoinsRoadMap) {
        privateState.emit(roadMap)
    }
}
