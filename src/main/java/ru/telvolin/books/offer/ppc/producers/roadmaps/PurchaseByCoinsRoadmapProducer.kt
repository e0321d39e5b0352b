/*
 * Keeps the latest coin purchase roadmap in one MutableStateFlow shared by the write and read
 * interfaces.
 */
package ru.telvolin.books.offer.ppc.producers.roadmaps

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

class PurchaseByCoinsRoadmapProducer :
    PurchaseByCoinsRoadmapObserveProducer,
    PurchaseByCoinsRoadmapEventProducer {

    /**
     * Starts at null, and emit accepts only non-null values, so once a roadmap arrives the state
     * cannot return to null.
     */
    private val privateState = MutableStateFlow<PurchaseCoinsRoadMap?>(null)
    override val state = privateState.asStateFlow()

    override suspend fun emit(state: PurchaseCoinsRoadMap) {
        privateState.emit(state)
    }
}
