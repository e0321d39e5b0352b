/*
 * Keeps the reader progress in one MutableStateFlow that starts at Init, is written through emit
 * and is shared read-only through state.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ProgressProducer : ProgressObserveProducer, ProgressEventProducer {
    /**
     * Init is the start value instead of null, so collectors get a non-null state at once, and
     * emitting Init again resets it.
     */
    private val privateState = MutableStateFlow<ProgressDataState>(ProgressDataState.Init)

    override val state: StateFlow<ProgressDataState> =
        privateState.asStateFlow()

    override suspend fun emit(state: ProgressDataState) {
        privateState.emit(state)
    }
}
