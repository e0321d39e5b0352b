/*
 * Public read side of the offer screen's ClientOfferState, unlike its internal write counterpart.
 */
package ru.telvolin.books.offer.ppc.providers

import kotlinx.coroutines.flow.StateFlow

interface OfferUiStateObserveProvider {
    val state: StateFlow<ClientOfferState>
}
