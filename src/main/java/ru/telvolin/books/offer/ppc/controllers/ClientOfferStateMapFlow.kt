/*
 * A lazy flow that maps each data state from the source flow to a client offer UI state through
 * the controller. Nothing runs until collect is called, and each collection collects the source
 * again.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.GeneralDataState
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.offer.ppc.providers.ClientOfferState

internal class ClientOfferStateMapFlow(val flow: Flow<GeneralDataState<ClientOffer>>, val controller: ClientOfferStateController) : Flow<ClientOfferState> {

    override suspend fun collect(collector: FlowCollector<ClientOfferState>) {
        flow.collect(ClientOfferStateMappingCollector(collector, controller))
    }
}
