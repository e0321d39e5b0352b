/*
 * Maps a stream of coin purchase events to client offer events: the extension wraps the source in
 * a private cold Flow whose collect sends each upstream element through
 * PurchaseByCoinsMappingCollector.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.offer.ClientOfferRoadMapEvent
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent

/**
 * Оборачивает поток PurchaseByCoinsEvent и преобразует каждый его элемент к ClientOfferRoadMapEvent.
 *
 * @receiver исходный поток PurchaseByCoinsEvent
 */
fun Flow<PurchaseByCoinsEvent>.mapToClientOffer(): Flow<ClientOfferRoadMapEvent> = PurchaseByCoinsFlow(this)

private class PurchaseByCoinsFlow(
    private val upstream: Flow<PurchaseByCoinsEvent>
) : Flow<ClientOfferRoadMapEvent> {

    override suspend fun collect(collector: FlowCollector<ClientOfferRoadMapEvent>) {
        // Conversion runs per element via toClientOfferRoadMap, giving one output per input in
        // upstream order.
        upstream.collect(PurchaseByCoinsMappingCollector(collector))
    }
}
