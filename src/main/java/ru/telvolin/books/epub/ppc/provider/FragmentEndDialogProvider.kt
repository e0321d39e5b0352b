/*
 * Keeps the current fragment-end state, starting at Init, written by emit and observed through a
 * read-only StateFlow.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FragmentEndDialogProvider :
    FragmentEndDialogObserveProvider,
    FragmentEndDialogEventProvider {

    private val privateState = MutableStateFlow<FragmentEndState>(FragmentEndState.Init)
    override val fragmentEndDialog: StateFlow<FragmentEndState> = privateState.asStateFlow()

    override suspend fun emit(fragmentEnd: FragmentEndState) {
        // Emitting into a MutableStateFlow never actually suspends, and a value equal to the
        // current one is not delivered again.
        privateState.emit(fragmentEnd)
    }
}
