/*
 * Transform block that forwards each coin roadmap's purchased-result stream to the collector.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.emitAll
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsRoadMapResult
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

public class PurchaseCoinsResultsFlatMapLatest :
    suspend (FlowCollector<PurchaseByCoinsRoadMapResult>, PurchaseCoinsRoadMap?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PurchaseByCoinsRoadMapResult>, map: PurchaseCoinsRoadMap?) {
        // emitAll suspends until the result stream completes; a null map falls back to emptyFlow,
        // so nothing is emitted and the call returns at once.
        collector.emitAll(map?.observePurchasedResult() ?: emptyFlow())
    }
}
