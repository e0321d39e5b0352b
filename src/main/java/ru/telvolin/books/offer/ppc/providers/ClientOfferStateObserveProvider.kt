/*
 * Read side of the client offer load state, as a StateFlow. Collectors get the current value
 * first, then each change.
 */
package ru.telvolin.books.offer.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.core.GeneralDataState
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer

internal interface ClientOfferStateObserveProvider {
    val state: StateFlow<GeneralDataState<ClientOffer>>
}
