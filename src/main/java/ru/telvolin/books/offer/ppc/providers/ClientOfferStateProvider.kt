/*
 * Keeps the client offer load state in a single MutableStateFlow that starts at Loading. The same
 * instance serves as both the write interface and the read interface, so producers and observers
 * share one state.
 */
package ru.telvolin.books.offer.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.core.GeneralDataState
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer

internal class ClientOfferStateProvider : ClientOfferStateEventProvider, ClientOfferStateObserveProvider {
    private val privateState = MutableStateFlow<GeneralDataState<ClientOffer>>(GeneralDataState.Loading)
    override val state = privateState.asStateFlow()

    override suspend fun emit(event: GeneralDataState<ClientOffer>) {
        // A StateFlow skips a value equal to the current one, so emitting an equal state does not
        // notify collectors.
        privateState.emit(event)
    }
}
