/*
 * Write contract for pushing a new OfferState into the shared offer state holder.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.multicard.ui.multicard.payment.OfferState

interface OfferStateEventProvider {
    suspend fun emit(data: OfferState)
}
