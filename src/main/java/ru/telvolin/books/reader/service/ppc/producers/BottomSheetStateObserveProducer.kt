/*
 * Read side, a state flow holding the current bottom sheet state.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow

interface BottomSheetStateObserveProducer {
    val state: StateFlow<ReaderBottomSheetUiState>
}
