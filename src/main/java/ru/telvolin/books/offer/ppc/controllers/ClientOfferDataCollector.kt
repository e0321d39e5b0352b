/*
 * Forwards only ClientOfferState.Data values to the wrapped collector. Any other value, including
 * null, is dropped without being passed on.
 */
package ru.telvolin.books.offer.ppc.controllers

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.offer.ppc.providers.ClientOfferState

internal class ClientOfferDataCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(state: Any?) {
        if (state is ClientOfferState.Data) {
            collector.emit(state)
        }
    }
}
