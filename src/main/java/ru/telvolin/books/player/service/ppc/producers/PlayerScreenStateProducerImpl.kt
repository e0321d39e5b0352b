/*
 * Keeps whether the player screen is collapsed or expanded, starting collapsed, as a read-only
 * StateFlow changed through emit.
 */
package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerScreenStateProducerImpl : PlayerScreenStateObserveProducer, PlayerScreenStateEventProducer {


    private val privateState = MutableStateFlow(PlayerScreenState.COLLAPSED)

    override val state: StateFlow<PlayerScreenState> = privateState.asStateFlow()

    override fun emit(state: PlayerScreenState) {
        // Plain assignment, so callers need no coroutine; repeating the current state notifies
        // nobody.
        privateState.value = state
    }
}
