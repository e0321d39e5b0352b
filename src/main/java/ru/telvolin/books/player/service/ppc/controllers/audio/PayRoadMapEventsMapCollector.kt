/*
 * Wraps a downstream collector so that each roadmap event is converted with toPlayerPurchaseEvent
 * and passed on, one output per input, in arrival order.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent

public class PayRoadMapEventsMapCollector(private val collector: FlowCollector<PlayerPurchaseEvent>) :
    FlowCollector<PayRoadMapEvent> {
    override suspend fun emit(value: PayRoadMapEvent) {
        val playerEvent = value.toPlayerPurchaseEvent()
        collector.emit(playerEvent)
    }
}
