/*
 * Implements both sides with one MutableStateFlow that starts at Hidden. emit replaces the value,
 * and collectors never see a state equal to the current one, because a state flow conflates equal
 * values.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BottomSheetStateProducer : BottomSheetStateEventProducer, BottomSheetStateObserveProducer {

    private val privateState = MutableStateFlow<ReaderBottomSheetUiState>(ReaderBottomSheetUiState.Hidden)
    override val state = privateState.asStateFlow()

    override suspend fun emit(state: ReaderBottomSheetUiState) {
        privateState.emit(state)
    }

}
