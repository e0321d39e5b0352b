package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.offer.ClientOfferRoadMapEvent
import ru.telvolin.subscription.roadmap.RoadMapEvent

/**
 * Оборачивает поток RoadMapEvent и преобразует каждый его элемент к ClientOfferRoadMapEvent.
 *
 * @receiver исходный поток RoadMapEvent
 */
fun Flow<RoadMapEvent>.mapToClientOffer(): Flow<ClientOfferRoadMapEvent> = RoadMapEventFlow(this)

private class RoadMapEventFlow(
    private val upstream: Flow<RoadMapEvent>
) : Flow<ClientOfferRoadMapEvent> {

    override suspend fun collect(collector: FlowCollector<ClientOfferRoadMapEvent>) {
        // A new mapping collector is made per collect call; exceptions from upstream or from the
        // downstream collector pass out of here unchanged.
        upstream.collect(RoadMapEventMappingCollector(collector))
    }
}
