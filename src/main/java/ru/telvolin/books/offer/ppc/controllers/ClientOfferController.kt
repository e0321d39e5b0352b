/*
 * Turns screen-parameter updates into current-offer events. create() launches a coroutine in the
 * offer scope that collects the observed params state and skips null values. When the params are
 * an Offer, it emits that variant's ClientOffer to CurrentClientOfferEventProvider. Content params
 * produce nothing.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.telvolin.books.offer.OfferCoroutineScope
import ru.telvolin.books.offer.models.ClientOfferScreenParams
import ru.telvolin.books.offer.ppc.providers.ClientOfferScreenParamsObserveProvider
import ru.telvolin.books.offer.ppc.providers.CurrentClientOfferEventProvider

class ClientOfferController(
    private val scope: OfferCoroutineScope,
    private val clientOfferScreenParamsObserveProvider: ClientOfferScreenParamsObserveProvider,
    private val currentClientOfferEventProvider: CurrentClientOfferEventProvider
) : Controller {
    override fun create() {
        // Each create() call launches a separate collector, so calling it twice emits every offer
        // twice.
        scope.launch {
            // Only screen params that carry an offer are forwarded as the current offer
            clientOfferScreenParamsObserveProvider.state.filterNotNull().collect { params ->
                (params as? ClientOfferScreenParams.Offer)?.clientOffer?.let { offer ->
                    currentClientOfferEventProvider.emit(offer)
                }
            }
        }
    }
}
