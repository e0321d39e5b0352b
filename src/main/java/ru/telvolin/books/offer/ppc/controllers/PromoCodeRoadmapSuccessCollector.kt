package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.offer.ClientOfferRoadMapEvent
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapResult

/**
 * Оборачивает FlowCollector<ClientOfferRoadMapEvent.Success>: приводит каждое значение T
 * к PromoCodeRoadmapResult и на каждое передаёт дальше ClientOfferRoadMapEvent.Success.
 *
 * @param collector декорируемый коллектор значений
 */
internal class PromoCodeRoadmapSuccessCollector<T>(
    private val collector: FlowCollector<ClientOfferRoadMapEvent.Success>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast only checks the type. The result's content is ignored, so every
        // PromoCodeRoadmapResult becomes Success, whatever it holds.
        value as PromoCodeRoadmapResult
        val event = ClientOfferRoadMapEvent.Success
        collector.emit(event)
    }
}
