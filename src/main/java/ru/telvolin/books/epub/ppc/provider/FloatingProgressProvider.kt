/*
 * Holds one nullable progress value, null at start, written by emit and read through a read-only
 * StateFlow view.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class FloatingProgressProvider :
    FloatingProgressObserveProvider,
    FloatingProgressActionProvider {

    private val privateState = MutableStateFlow<Int?>(null)
    override val floatingDataStateFlow: StateFlow<Int?> = privateState.asStateFlow()

    override fun emit(progress: Int?) {
        // Replaces the value at once without suspending, and repeating the current value notifies
        // no one.
        privateState.value = progress
    }
}
