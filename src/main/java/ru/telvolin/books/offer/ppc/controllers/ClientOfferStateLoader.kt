/*
 * Starts the client offer pipeline from screen params. Content params ask the controller to load
 * the offer by id, while offer params already hold one and publish it directly as a success state.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.GeneralDataState
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.offer.models.ClientOfferScreenParams

internal class ClientOfferStateLoader(val params: ClientOfferScreenParams, val controller: ClientOfferStateController) {

    suspend operator fun FlowCollector<GeneralDataState<ClientOffer>>.invoke() {
        // Nothing is emitted to the receiver collector; results reach subscribers only through the
        // controller's state providers.
        when (params) {
            is ClientOfferScreenParams.Content -> controller.loadClientOffer(params.content.id)
            is ClientOfferScreenParams.Offer -> controller.clientOfferStateEventProvider.emit(GeneralDataState.Success(params.clientOffer))
        }

    }
}
