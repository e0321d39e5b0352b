/*
 * Stores the latest OfferState in a StateFlow. Emit replaces the value, and state gives collectors
 * a read-only view of it.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.multicard.ui.multicard.payment.OfferState

class OfferStateProvider :
    OfferStateObserveProvider,
    OfferStateEventProvider {

    /**
     * Starts at OfferState.Init, so collectors see Init before any emit. An emit equal to the
     * current value is not delivered again.
     */
    private val privateState: MutableStateFlow<OfferState> = MutableStateFlow(OfferState.Init)

    override val state: StateFlow<OfferState> = privateState.asStateFlow()

    override suspend fun emit(data: OfferState) {
        privateState.emit(data)
    }
}
