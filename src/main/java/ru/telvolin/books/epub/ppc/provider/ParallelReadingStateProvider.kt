/*
 * Holds the current ParallelReadingState in a MutableStateFlow that starts as HIDDEN, so readers
 * see HIDDEN until the first emit.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ParallelReadingStateProvider : ParallelReadingStateObserveProvider, ParallelReadingStateEventProvider {

    private val privateState = MutableStateFlow(ParallelReadingState.HIDDEN)

    override val state: StateFlow<ParallelReadingState> = privateState.asStateFlow()

    override suspend fun emit(state: ParallelReadingState) {
        // Emitting the state already held triggers nothing, because StateFlow skips a value equal
        // to the current one.
        privateState.emit(state)
    }
}
