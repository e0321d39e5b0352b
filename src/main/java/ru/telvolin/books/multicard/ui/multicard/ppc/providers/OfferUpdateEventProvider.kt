/*
 * Write contract for firing a Unit signal with no payload to OfferUpdate observers.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

interface OfferUpdateEventProvider {
    suspend fun emit(data: Unit)
}
