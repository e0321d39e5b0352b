package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.offer.ClientOfferRoadMapEvent
import ru.telvolin.books.offer.toClientOfferRoadMap
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsEvent

/**
 * Оборачивает FlowCollector<ClientOfferRoadMapEvent>: приводит каждое значение T к PurchaseByCoinsEvent
 * и передаёт его дальше, преобразованным в ClientOfferRoadMapEvent.
 *
 * @param collector декорируемый коллектор значений
 */
internal class PurchaseByCoinsMappingCollector<T>(
    private val collector: FlowCollector<ClientOfferRoadMapEvent>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is the only type check on the unconstrained T: any other value, or null, throws
        // here instead of being skipped.
        val clientOfferRoadMapEvent = (value as PurchaseByCoinsEvent).toClientOfferRoadMap()
        collector.emit(clientOfferRoadMapEvent)
    }
}
