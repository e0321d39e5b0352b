/*
 * Emits one OfferNameInfo list built from every offer in a successful ClientOffer state.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.GeneralDataState
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.offer.OfferNameInfo
import ru.telvolin.books.offer.toOfferNameInfo

internal class SendOpenScreenMapCollector(
    private val collector: FlowCollector<List<OfferNameInfo>>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Both casts throw unless the value is a Success wrapping a ClientOffer, so input must be
        // prefiltered.
        val data = ((value as GeneralDataState.Success<*>).data as ClientOffer).allOffers
        val result = data.map { it.toOfferNameInfo() }
        collector.emit(result)
    }
}
