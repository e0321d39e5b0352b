package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.offer.ClientOfferRoadMapEvent
import ru.telvolin.books.offer.toClientOfferRoadMap
import ru.telvolin.subscription.roadmap.RoadMapEvent

/**
 * Оборачивает FlowCollector<ClientOfferRoadMapEvent>: приводит каждое значение T к RoadMapEvent
 * и передаёт его дальше, преобразованным в ClientOfferRoadMapEvent.
 *
 * @param collector декорируемый коллектор значений
 */
internal class RoadMapEventMappingCollector<T>(
    private val collector: FlowCollector<ClientOfferRoadMapEvent>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T is unconstrained, so this cast is the only type check: a value that is not a
        // RoadMapEvent, or null, throws and ends collection.
        val clientOfferRoadMapEvent = (value as RoadMapEvent).toClientOfferRoadMap()
        collector.emit(clientOfferRoadMapEvent)
    }
}
