/*
 * Keeps the current tab index in a MutableStateFlow that both reads and writes go through.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class CurrentTabIndexStateProducer : CurrentTabIndexStateObserveProducer,
    CurrentTabIndexStateEventProducer {

    /**
     * The index is 0 before any emit.
     */
    private val privateState = MutableStateFlow(0)

    override val state: StateFlow<Int> = privateState.asStateFlow()

    override fun emit(index: Int) {
        // Assigning value needs no coroutine. Any Int is stored as given, and the same index twice
        // is not re-emitted.
        privateState.value = index
    }
}
