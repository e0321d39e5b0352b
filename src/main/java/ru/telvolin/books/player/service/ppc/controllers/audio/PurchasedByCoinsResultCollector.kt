/*
 * Wraps each coins road map result in a player purchased-by-coins result and emits it to the
 * downstream collector. PurchasedByCoinsResultFlow collects through this class.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsRoadMapResult

class PurchasedByCoinsResultCollector(
    private val collector: FlowCollector<PlayerPaymentResult.PlayerPurchasedByCoinsResult>,
) : FlowCollector<PurchaseByCoinsRoadMapResult> {

    override suspend fun emit(value: PurchaseByCoinsRoadMapResult) {
        collector.emit(
            PlayerPaymentResult.PlayerPurchasedByCoinsResult(
                result = value,
            )
        )
    }
}
