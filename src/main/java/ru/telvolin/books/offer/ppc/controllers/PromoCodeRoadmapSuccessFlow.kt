/*
 * Turns a stream of promo code results into success events: the extension wraps the source in a
 * private cold Flow, and each collect call subscribes upstream through
 * PromoCodeRoadmapSuccessCollector.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.offer.ClientOfferRoadMapEvent
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult

/**
 * Оборачивает поток PromoCodeRoadmapResult и на каждый его элемент выдаёт ClientOfferRoadMapEvent.Success.
 *
 * @receiver исходный поток PromoCodeRoadmapResult
 */
fun Flow<PromoCodeRoadmapResult>.mapToClientOfferResult(): Flow<ClientOfferRoadMapEvent.Success> = PromoCodeRoadmapSuccessFlow(this)

private class PromoCodeRoadmapSuccessFlow(
    private val upstream: Flow<PromoCodeRoadmapResult>
) : Flow<ClientOfferRoadMapEvent.Success> {

    override suspend fun collect(collector: FlowCollector<ClientOfferRoadMapEvent.Success>) {
        // Each upstream element yields one Success whatever its content, and errors from upstream
        // propagate out of this call.
        upstream.collect(PromoCodeRoadmapSuccessCollector(collector))
    }
}
