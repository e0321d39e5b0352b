/*
 * Keeps the current client offer in one MutableStateFlow, shared by its read and write interfaces.
 */
package ru.telvolin.books.offer.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer

internal class CurrentClientOfferProvider : CurrentClientOfferObserveProvider, CurrentClientOfferEventProvider {
    /**
     * Starts as null. Emit takes only non-null offers, so once an offer is set, this class cannot
     * return the value to null.
     */
    private val privateState = MutableStateFlow<ClientOffer?>(null)
    override val state = privateState.asStateFlow()

    override suspend fun emit(state: ClientOffer) {
        privateState.emit(state)
    }
}
