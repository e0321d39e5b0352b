/*
 * Maps roadmap events to player purchase events: each collect wraps the caller's collector in
 * PayRoadMapEventsMapCollector and collects the source through it.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent

public class PayRoadMapEventsMapFlow(private val source: Flow<PayRoadMapEvent>) :
    Flow<PlayerPurchaseEvent> {
    override suspend fun collect(collector: FlowCollector<PlayerPurchaseEvent>) {
        source.collect(PayRoadMapEventsMapCollector(collector))
    }
}
