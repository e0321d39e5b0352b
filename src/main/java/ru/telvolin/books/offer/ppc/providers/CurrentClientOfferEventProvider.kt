/*
 * Write side of the current client offer. Emit accepts only non-null offers.
 */
package ru.telvolin.books.offer.ppc.providers

import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer

interface CurrentClientOfferEventProvider {
    suspend fun emit(state: ClientOffer)
}
