/*
 * Internal write side for the offer screen's ClientOfferState.
 */
package ru.telvolin.books.offer.ppc.providers

internal interface OfferUiStateEventProvider {
    suspend fun emit(event: ClientOfferState)
}
