/*
 * Lets a player purchase event collector accept pay roadmap events by converting each with
 * toPlayerPurchaseEvent before forwarding it.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent

internal class RoadMapEventsCollector(
    private val unsafeFlow: FlowCollector<PlayerPurchaseEvent>,
) : FlowCollector<PayRoadMapEvent> {
    override suspend fun emit(value: PayRoadMapEvent) {
        unsafeFlow.emit(value.toPlayerPurchaseEvent())
    }
}
