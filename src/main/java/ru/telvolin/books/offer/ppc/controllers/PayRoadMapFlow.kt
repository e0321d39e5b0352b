package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.offer.ClientOfferRoadMapEvent
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent

/**
 * Оборачивает поток PayRoadMapEvent и преобразует каждый его элемент к ClientOfferRoadMapEvent.
 *
 * @receiver исходный поток PayRoadMapEvent
 */
fun Flow<PayRoadMapEvent>.mapToClientOffer(): Flow<ClientOfferRoadMapEvent> = PayRoadMapFlow(this)

/**
 * Emits exactly one ClientOfferRoadMapEvent per upstream PayRoadMapEvent, in the same order, in
 * the coroutine that calls collect.
 */
private class PayRoadMapFlow(
    private val upstream: Flow<PayRoadMapEvent>
) : Flow<ClientOfferRoadMapEvent> {

    override suspend fun collect(collector: FlowCollector<ClientOfferRoadMapEvent>) {
        upstream.collect(PayRoadMapMappingCollector(collector))
    }
}
