/*
 * Read-side contract exposing the bottom sheet UI state as a state flow.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow

interface BottomSheetStateObserveProducer {
    val bottomSheetStateFlow: StateFlow<EpubBottomSheetUiState>
}
