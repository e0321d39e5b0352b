/*
 * Write side of the offer UI state: callers push a new ClientOfferState through emit.
 */
package ru.telvolin.books.offer.ppc.producers

import ru.telvolin.books.offer.ppc.providers.ClientOfferState

interface OfferUiStateEventProducer {
    suspend fun emit(event: ClientOfferState)
}
