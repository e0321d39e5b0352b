/*
 * Write side of the client offer screen parameters, accepting a non-null ClientOfferScreenParams
 * through emit.
 */
package ru.telvolin.books.offer.ppc.providers

import ru.telvolin.books.offer.models.ClientOfferScreenParams

interface ClientOfferScreenParamsActionProvider {
    suspend fun emit(state: ClientOfferScreenParams)
}
