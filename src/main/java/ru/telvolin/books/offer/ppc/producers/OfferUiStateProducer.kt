/*
 * Keeps the offer UI state in one MutableStateFlow, so writers use the emit interface while
 * readers see only a read-only view through the other interface.
 */
package ru.telvolin.books.offer.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.offer.ppc.providers.ClientOfferState

class OfferUiStateProducer : OfferUiStateEventProducer, OfferUiStateObserveProducer {

    /**
     * Starts at Placeholder, so collectors get a value before any emit.
     */
    private val privateState = MutableStateFlow<ClientOfferState>(ClientOfferState.Placeholder)
    /**
     * asStateFlow gives readers a view that cannot be cast back to a MutableStateFlow.
     */
    override val state = privateState.asStateFlow()

    override suspend fun emit(event: ClientOfferState) {
        // MutableStateFlow.emit does not suspend, and a value equal to the current one is
        // conflated and not delivered again.
        privateState.emit(event)
    }
}
