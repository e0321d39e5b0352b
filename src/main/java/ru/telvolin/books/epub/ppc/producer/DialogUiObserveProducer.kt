/*
 * Read-side contract exposing the current dialog UI state as a state flow.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow

interface DialogUiObserveProducer {
    val dialogStateFlow: StateFlow<DialogUiState>
}
