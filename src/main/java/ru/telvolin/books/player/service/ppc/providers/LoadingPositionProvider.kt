/*
 * Holds one LoadingState in a StateFlow that starts as Loaded; emit replaces it, and an equal
 * value in a row is conflated.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoadingPositionProvider: LoadingPositionEventProvider, LoadingPositionObserveProvider {
    private val privateState = MutableStateFlow(LoadingState.Loaded)
    override val state = privateState.asStateFlow()

    override suspend fun emit(value: LoadingState) {
        // emit on a MutableStateFlow sets the value and never suspends.
        privateState.emit(value)
    }
}
