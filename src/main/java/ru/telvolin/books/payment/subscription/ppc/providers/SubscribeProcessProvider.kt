/*
 * Holds the subscribe loading stage in one MutableStateFlow. emit replaces it, and state exposes a
 * read-only view to collectors.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SubscribeProcessProvider : SubscribeProcessEventProvider, SubscribeProcessObserveProvider {

    /**
     * Begins at Init until the first emit.
     */
    private val privateState = MutableStateFlow(SubscribeProcess.Init)

    override suspend fun emit(state: SubscribeProcess) {
        privateState.emit(state)
    }

    override val state: StateFlow<SubscribeProcess>
        get() = privateState.asStateFlow()

}
