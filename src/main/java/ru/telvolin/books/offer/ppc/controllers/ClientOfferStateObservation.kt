/*
 * Streams client offer data states from the controller's observe provider and requests the offer
 * for the given params when collection begins.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import ru.telvolin.books.core.GeneralDataState
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.offer.models.ClientOfferScreenParams

internal class ClientOfferStateObservation(val controller: ClientOfferStateController) {

    suspend operator fun FlowCollector<GeneralDataState<ClientOffer>>.invoke(params: ClientOfferScreenParams) {
        emitAll(
            controller.clientOfferStateObserveProvider.state
                .onStart {
                    with(ClientOfferStateLoader(params, controller)) { invoke() }
                }
        )
    }
}
