/*
 * A MutableStateFlow that starts at ReaderState.Initial backs both sides. Collectors always get a
 * current state at once, and a state emitted that equals the current one reaches no observer.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.reader.service.ppc.producers.ReaderState

class ReaderStateProvider : ReaderStateObserveProvider, ReaderStateEventProvider {

    private val privateState = MutableStateFlow<ReaderState>(ReaderState.Initial)
    override val state: StateFlow<ReaderState> = privateState.asStateFlow()

    override suspend fun emit(state: ReaderState) {
        privateState.emit(state)
    }
}
