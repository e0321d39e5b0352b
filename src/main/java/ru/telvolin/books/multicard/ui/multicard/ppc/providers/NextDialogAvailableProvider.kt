/*
 * Holds one boolean in a MutableStateFlow. Writers change it through emit and readers watch it
 * through state, so both sides share a single value.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NextDialogAvailableProvider :
    NextDialogAvailableObserveProvider,
    NextDialogAvailableEventProvider {

    /**
     * Starts false. StateFlow ignores an emit equal to the current value, so repeating the same
     * value reaches no collector.
     */
    private val privateState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * The custom getter returns a fresh read-only view on each access, and every view is backed by
     * the same privateState.
     */
    override val state: StateFlow<Boolean>
        get() = privateState.asStateFlow()

    override suspend fun emit(isAvailable: Boolean) {
        privateState.emit(isAvailable)
    }
}
