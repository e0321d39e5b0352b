/*
 * Keeps the offer screen's ClientOfferState in one MutableStateFlow, shared by its public read
 * interface and its internal write interface.
 */
package ru.telvolin.books.offer.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class OfferUiStateProvider : OfferUiStateObserveProvider, OfferUiStateEventProvider {
    /**
     * Starts at Placeholder, so collectors have a value before any error or data state is emitted.
     */
    private val privateState = MutableStateFlow<ClientOfferState>(ClientOfferState.Placeholder)
    override val state = privateState.asStateFlow()

    override suspend fun emit(event: ClientOfferState) {
        privateState.emit(event)
    }
}
