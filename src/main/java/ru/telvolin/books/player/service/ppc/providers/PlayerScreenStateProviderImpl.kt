/*
 * Keeps the player screen state in one state flow that starts at COLLAPSED. It serves the state
 * through both the action and the event interfaces, so either side can set it.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.logger.Logger
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenState

class PlayerScreenStateProviderImpl: PlayerScreenStateObserveProvider, PlayerScreenStateActionProvider, PlayerScreenStateEventProvider  {
    private val privateState: MutableStateFlow<PlayerScreenState> = MutableStateFlow(PlayerScreenState.COLLAPSED)
    override val state: StateFlow<PlayerScreenState> = privateState.asStateFlow()
    override fun emit(state: PlayerScreenState) {
        Logger.debug("PLAYER_TAG", "emit player screen state : $state")
        // Assigning the value needs no coroutine. Setting a value equal to the current one wakes
        // no collectors.
        privateState.value = state
    }
}
