/*
 * Presents a flow of coins purchase events as a flow of player purchase events. Every call to
 * collect collects the source flow again, through a collector that maps each event.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent

class MappedPurchaseEventFlow(
    private val flow: Flow<PurchaseByCoinsEvent>,
) : Flow<PlayerPurchaseEvent> {

    override suspend fun collect(collector: FlowCollector<PlayerPurchaseEvent>) {
        flow.collect(
            MappedPurchaseEventCollector(
                collector = collector,
            )
        )
    }
}
