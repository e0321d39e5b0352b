/*
 * Read side of the offer UI state, a StateFlow that always holds a current value.
 */
package ru.telvolin.books.offer.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.offer.ppc.providers.ClientOfferState

interface OfferUiStateObserveProducer {
    val state: StateFlow<ClientOfferState>
}
