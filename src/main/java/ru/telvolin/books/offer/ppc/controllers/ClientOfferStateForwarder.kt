/*
 * A collector that pushes every received client offer UI state into the controller's UI state
 * event provider, suspending until that emit returns.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.offer.ppc.providers.ClientOfferState

internal class ClientOfferStateForwarder(val controller: ClientOfferStateController) : FlowCollector<ClientOfferState> {

    override suspend fun emit(offerProductState: ClientOfferState) {
        controller.offerUiStateEventProvider.emit(offerProductState)
    }
}
