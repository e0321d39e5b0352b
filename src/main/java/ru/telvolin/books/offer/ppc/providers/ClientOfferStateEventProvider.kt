/*
 * Write side of the shared client offer load state. Implementers publish each new GeneralDataState
 * through the suspending emit.
 */
package ru.telvolin.books.offer.ppc.providers

import ru.telvolin.books.core.GeneralDataState
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer

internal interface ClientOfferStateEventProvider {
    suspend fun emit(event: GeneralDataState<ClientOffer>)
}
