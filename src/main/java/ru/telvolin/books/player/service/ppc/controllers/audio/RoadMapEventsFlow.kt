/*
 * Turns a pay roadmap event flow into a flow of player purchase events; collecting it collects the
 * source through RoadMapEventsCollector, which converts each event.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent

internal class RoadMapEventsFlow(
    private val unsafeTransform: Flow<PayRoadMapEvent>,
) : Flow<PlayerPurchaseEvent> {
    override suspend fun collect(collector: FlowCollector<PlayerPurchaseEvent>) {
        unsafeTransform.collect(RoadMapEventsCollector(collector))
    }
}
