/*
 * Turns a lifecycle event into a stream of screen params, re-emitting every non-null value from
 * the controller's screen params observe provider.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import ru.telvolin.books.core.utils.MixLifecycleEvent
import ru.telvolin.books.offer.models.ClientOfferScreenParams

internal class ClientOfferScreenParamsObservation(val controller: ClientOfferStateController) {

    suspend operator fun FlowCollector<ClientOfferScreenParams>.invoke(event: MixLifecycleEvent) {
        // Nulls are filtered out, so collectors see nothing until some params have been set.
        emitAll(
            controller.clientOfferScreenParamsObserveProvider.state.filterNotNull()
        )
    }
}
