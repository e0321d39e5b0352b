/*
 * Stores the client's subscriptions in one StateFlow; emit replaces the whole list and state
 * exposes it read-only to observers.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.entity.pojo.subscriptions.ClientGeneralSubscriptions

internal class ClientSubscriptionsProvider : ClientSubscriptionsObserveProvider, ClientSubscriptionsEventProvider {

    /**
     * Empty until the first emit; a list equal to the current one is conflated and not sent again.
     */
    private val privateState = MutableStateFlow<List<ClientGeneralSubscriptions>>(emptyList())

    override suspend fun emit(state: List<ClientGeneralSubscriptions>) {
        privateState.emit(state)
    }

    override val state: StateFlow<List<ClientGeneralSubscriptions>>
        get() = privateState.asStateFlow()
}
