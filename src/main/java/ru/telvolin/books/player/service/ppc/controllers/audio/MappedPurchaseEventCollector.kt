/*
 * Converts each coins purchase event into a player purchase event and forwards it downstream.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent

internal class MappedPurchaseEventCollector(
    private val collector: FlowCollector<PlayerPurchaseEvent>,
) : FlowCollector<PurchaseByCoinsEvent> {

    override suspend fun emit(value: PurchaseByCoinsEvent) {
        val mapped = value.toPlayerPurchaseEvent()
        // Suspends until the wrapped collector has handled the mapped event.
        collector.emit(mapped)
    }
}
