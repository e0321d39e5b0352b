/*
 * Presents a flow of coins road map results as a flow of player purchased-by-coins results by
 * collecting the source through a wrapping collector. Every call to collect collects the source
 * flow again.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsRoadMapResult

class PurchasedByCoinsResultFlow(
    private val flow: Flow<PurchaseByCoinsRoadMapResult>,
) : Flow<PlayerPaymentResult.PlayerPurchasedByCoinsResult> {

    override suspend fun collect(collector: FlowCollector<PlayerPaymentResult.PlayerPurchasedByCoinsResult>) {
        flow.collect(
            PurchasedByCoinsResultCollector(
                collector = collector,
            )
        )
    }
}
