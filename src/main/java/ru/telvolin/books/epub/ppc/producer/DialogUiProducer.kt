/*
 * Holds the dialog UI state in one state flow starting at Hidden; emit replaces it and
 * dialogStateFlow exposes it read-only.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DialogUiProducer : DialogUiObserveProducer, DialogUiEventProducer {
    private val flow = MutableStateFlow<DialogUiState>(DialogUiState.Hidden)
    override val dialogStateFlow: StateFlow<DialogUiState> = flow.asStateFlow()

    override fun emit(state: DialogUiState) {
        // RemoveNote and FragmentEnd are plain classes without equals, so each new instance emits
        // even if its contents match the last one.
        flow.value = state
    }
}
