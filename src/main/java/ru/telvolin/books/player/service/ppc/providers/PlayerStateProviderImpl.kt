/*
 * Holds whether the player is open or closed in one state flow that starts at CLOSE. emit logs and
 * then assigns the value, so repeating the current state notifies no collector.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.logger.Logger

class PlayerStateProviderImpl: PlayerStateObserveProvider, PlayerStateEventProvider {
    private val privateState: MutableStateFlow<PlayerState> = MutableStateFlow(PlayerState.CLOSE)
    override val state: StateFlow<PlayerState> = privateState.asStateFlow()
    override fun emit(state: PlayerState) {
        Logger.debug("PLAYER_TAG", "emit player state : $state")
        privateState.value = state
    }
}
