/*
 * Keeps the fragment-end dialog state in a StateFlow that starts at Init.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FragmentEndDialogProvider : FragmentEndDialogEventProvider, FragmentEndDialogObserveProvider {
    private val privateState = MutableStateFlow<FragmentEndState>(FragmentEndState.Init)
    override val fragmentEndDialog: StateFlow<FragmentEndState> = privateState.asStateFlow()

    /**
     * Emitting an object state such as Loading twice is dropped the second time, but each new
     * Loaded instance is delivered because Loaded has identity equality.
     */
    override suspend fun emit(fragmentEnd: FragmentEndState) {
        privateState.emit(fragmentEnd)
    }
}
