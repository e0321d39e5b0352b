/*
 * Write side for publishing a ClientOffer, or null, to observers.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer

interface ClientOfferEventProvider {
    suspend fun emit(data: ClientOffer?)
}
