package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.offer.ClientOfferRoadMapEvent
import ru.telvolin.books.offer.toClientOfferRoadMap
import ru.telvolin.books.pay.roadmap.PayRoadMapEvent

/**
 * Оборачивает FlowCollector<ClientOfferRoadMapEvent>: приводит каждое значение T к PayRoadMapEvent
 * и передаёт его дальше, преобразованным в ClientOfferRoadMapEvent.
 *
 * @param collector декорируемый коллектор значений
 */
internal class PayRoadMapMappingCollector<T>(
    private val collector: FlowCollector<ClientOfferRoadMapEvent>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unchecked cast from T: a value that is not a PayRoadMapEvent, or null, throws here and
        // ends the upstream collection.
        val clientOfferPayRoadMapEvent = (value as PayRoadMapEvent).toClientOfferRoadMap()
        collector.emit(clientOfferPayRoadMapEvent)
    }
}
