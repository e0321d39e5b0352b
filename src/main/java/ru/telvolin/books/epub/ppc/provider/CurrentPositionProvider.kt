/*
 * Stores the current reading position in one state flow that the observe and event interfaces
 * share.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class CurrentPositionProvider :
    CurrentPositionObserveProvider,
    CurrentPositionEventProvider {

    /**
     * Starts as null, so readers see no position until the first emit, and emitting null clears it
     * again.
     */
    private val privateState: MutableStateFlow<CurrentEpubPosition?> =
        MutableStateFlow(null)
    override val currentPositionState: StateFlow<CurrentEpubPosition?> =
        privateState.asStateFlow()

    override suspend fun emit(position: CurrentEpubPosition?) {
        privateState.emit(position)
    }
}
