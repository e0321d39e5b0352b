/*
 * Turns a flow of nullable roadmap events into a flow of PlayerPurchaseEvent by collecting the
 * source through PayRoadMapEventsFlowCollector.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent

public class PayRoadMapEventsFlow(
    private val source: Flow<PayRoadMapEvent?>,
) : Flow<PlayerPurchaseEvent> {
    override suspend fun collect(collector: FlowCollector<PlayerPurchaseEvent>) {
        val source = source
        // Every collect call starts its own collection of source, nulls included.
        source.collect(PayRoadMapEventsFlowCollector(collector))
    }
}
