/*
 * Downstream adapter that converts each coin purchase result with toPlayerPurchaseEvent and emits
 * it to the wrapped collector, one for one.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsRoadMapResult

public class PurchaseCoinsResultsMapCollector(
    private val collector: FlowCollector<PlayerPurchaseEvent>,
) : FlowCollector<PurchaseByCoinsRoadMapResult> {

    override suspend fun emit(value: PurchaseByCoinsRoadMapResult) {
        val mapped = value.toPlayerPurchaseEvent()
        // Suspends until the downstream collector has handled the event.
        collector.emit(mapped)
    }
}
