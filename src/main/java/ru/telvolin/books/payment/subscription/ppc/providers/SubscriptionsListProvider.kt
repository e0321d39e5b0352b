/*
 * One instance backs both list interfaces, so each value passed to emit becomes the current value
 * read from state.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class SubscriptionsListProvider :
    SubscriptionsListEventProvider,
    SubscriptionsListObserveProvider {

    /**
     * Starts at Loading, so readers see the loading case before the first emit, and a value equal
     * to the current one is skipped.
     */
    private val privateState =
        MutableStateFlow<SubscriptionsListState>(SubscriptionsListState.Loading)

    override suspend fun emit(state: SubscriptionsListState) {
        privateState.emit(state)
    }

    /**
     * A read-only view, so only emit can change it.
     */
    override val state: StateFlow<SubscriptionsListState>
        get() = privateState.asStateFlow()
}
