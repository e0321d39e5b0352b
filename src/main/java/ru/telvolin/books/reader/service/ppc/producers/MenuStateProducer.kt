/*
 * Backs both menu interfaces with one state flow that starts at INITIAL. emit replaces the current
 * value, and a value equal to the current one does not reach collectors.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.reader.entity.ReaderMenuUiState

class MenuStateProducer : MenuStateEventProducer, MenuStateObserveProducer {

    private val privateState = MutableStateFlow<ReaderMenuUiState>(ReaderMenuUiState.INITIAL)
    override val state = privateState.asStateFlow()

    override suspend fun emit(state: ReaderMenuUiState) {
        privateState.emit(state)
    }
}
