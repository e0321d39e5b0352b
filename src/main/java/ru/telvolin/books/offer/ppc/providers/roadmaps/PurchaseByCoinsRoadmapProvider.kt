/*
 * Keeps the latest coin-purchase roadmap in one state flow, written through emit and read as a
 * read-only view.
 */
package ru.telvolin.books.offer.ppc.providers.roadmaps

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

internal class PurchaseByCoinsRoadmapProvider : PurchaseCoinsRoadMapObserveProvider, PurchaseCoinsRoadMapEventProvider {

    /**
     * Null until the first emit; a StateFlow skips a value equal to the current one.
     */
    private val privateState = MutableStateFlow<PurchaseCoinsRoadMap?>(null)
    override val state: StateFlow<PurchaseCoinsRoadMap?> = privateState.asStateFlow()

    override suspend fun emit(state: PurchaseCoinsRoadMap) = privateState.emit(state)
}
