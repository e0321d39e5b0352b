/*
 * A collector that starts a client offer load for each received screen params, using the id of its
 * content.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.offer.models.ClientOfferScreenParams

internal class ClientOfferStateLoadCollector(val controller: ClientOfferStateController) : FlowCollector<ClientOfferScreenParams> {

    override suspend fun emit(params: ClientOfferScreenParams) {
        controller.loadClientOffer(params.content.id)
    }
}
