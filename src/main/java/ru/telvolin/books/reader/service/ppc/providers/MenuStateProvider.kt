/*
 * Keeps the reader menu state in a StateFlow that starts at ReaderMenuUiState.INITIAL.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.reader.entity.ReaderMenuUiState

class MenuStateProvider : MenuStateActionProvider, MenuStateObserveProvider, MenuStateEventProvider {
    private val privateState = MutableStateFlow(ReaderMenuUiState.INITIAL)
    override val state: StateFlow<ReaderMenuUiState> = privateState.asStateFlow()

    /**
     * This one override serves both MenuStateActionProvider and MenuStateEventProvider, since
     * their signatures match. A state equal to the current one is dropped.
     */
    override suspend fun emit(state: ReaderMenuUiState) {
        privateState.emit(state)
    }
}
