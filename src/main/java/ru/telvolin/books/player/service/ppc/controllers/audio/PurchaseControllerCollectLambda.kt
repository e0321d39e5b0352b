/*
 * Subscribes a PurchaseController to its payment and coin roadmap streams and funnels both into
 * one collector.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

internal class PurchaseControllerCollectLambda(
    private val controller: PurchaseController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // transformLatest cancels the work for an older roadmap when a newer one arrives, so only
        // the current roadmap feeds events.
        val collectPays = controller.payRoadMapPlayerApi.observePaymentRoadMap().transformLatest(
            PurchaseControllerCollectPayFlatMap()
        )
        val collectCoins = controller.purchaseByCoinsRoadMapPlayerApi.observeRoadMap().transformLatest(
            PurchaseControllerCollectCoinsFlatMap()
        )
        // merge collects both streams concurrently and interleaves their emissions.
        val merged = merge(
            collectPays,
            collectCoins
        )
        val innerCollector = PurchaseControllerCollectLambdaCollector(controller)
        merged.collect(innerCollector)
    }
}
