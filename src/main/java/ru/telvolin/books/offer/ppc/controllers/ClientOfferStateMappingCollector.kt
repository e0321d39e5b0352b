/*
 * A mapping step for one collection. It converts every incoming data state with the controller's
 * toUi and forwards the result downstream, so order and suspension follow the downstream
 * collector.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.GeneralDataState
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer
import ru.telvolin.books.offer.ppc.providers.ClientOfferState

internal class ClientOfferStateMappingCollector(val collector: FlowCollector<ClientOfferState>, val controller: ClientOfferStateController) : FlowCollector<GeneralDataState<ClientOffer>> {

    override suspend fun emit(state: GeneralDataState<ClientOffer>) {
        collector.emit(controller.toUi(state))
    }
}
