/*
 * Stores the latest screen parameters in one MutableStateFlow, with emit writing it and state
 * giving a read-only view of it.
 */
package ru.telvolin.books.offer.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.offer.models.ClientOfferScreenParams

class ClientOfferScreenParamsProvider :
    ClientOfferScreenParamsObserveProvider,
    ClientOfferScreenParamsActionProvider {

    /**
     * Null until the first emit; emit takes only non-null params, so readers see null only before
     * that.
     */
    private val privateState = MutableStateFlow<ClientOfferScreenParams?>(null)
    override val state = privateState.asStateFlow()

    override suspend fun emit(state: ClientOfferScreenParams) {
        // Equal params emitted twice in a row are conflated, so collectors are not notified a
        // second time.
        privateState.emit(state)
    }
}
