/*
 * Turns coin purchase results into player purchase events: every collect call pairs the caller's
 * collector with a new PurchaseCoinsResultsMapCollector and collects the source through it.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsRoadMapResult

public class PurchaseCoinsResultsMapFlow(
    private val source: Flow<PurchaseByCoinsRoadMapResult>,
) : Flow<PlayerPurchaseEvent> {
    override suspend fun collect(collector: FlowCollector<PlayerPurchaseEvent>) {
        val source = source
        source.collect(PurchaseCoinsResultsMapCollector(collector))
    }
}
