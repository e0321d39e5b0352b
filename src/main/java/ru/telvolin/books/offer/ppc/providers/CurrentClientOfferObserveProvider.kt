/*
 * Read side of the current client offer, as a StateFlow whose value may be null.
 */
package ru.telvolin.books.offer.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer

interface CurrentClientOfferObserveProvider {
    val state: StateFlow<ClientOffer?>
}
