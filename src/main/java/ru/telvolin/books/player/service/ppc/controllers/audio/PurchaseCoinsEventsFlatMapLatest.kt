/*
 * Transform block for coin roadmaps: each roadmap has its observeEvents stream forwarded to an
 * untyped collector, and a null roadmap contributes an empty stream.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.emitAll
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap

public class PurchaseCoinsEventsFlatMapLatest : suspend (FlowCollector<Any?>, PurchaseCoinsRoadMap?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, map: PurchaseCoinsRoadMap?) {
        collector.emitAll(map?.observeEvents() ?: emptyFlow())
    }
}
