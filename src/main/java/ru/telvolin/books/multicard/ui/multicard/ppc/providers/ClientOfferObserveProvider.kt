/*
 * Read side that exposes the current ClientOffer, possibly null, as a Flow.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer

interface ClientOfferObserveProvider {
    val state: Flow<ClientOffer?>
}
