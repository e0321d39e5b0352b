/*
 * Read side of the screen parameters as a nullable StateFlow, readable before any parameters are
 * emitted.
 */
package ru.telvolin.books.offer.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.offer.models.ClientOfferScreenParams

interface ClientOfferScreenParamsObserveProvider {
    val state: StateFlow<ClientOfferScreenParams?>
}
