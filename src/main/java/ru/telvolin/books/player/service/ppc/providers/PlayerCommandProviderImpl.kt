/*
 * Routes player commands from any emitter to the current collectors through one shared flow, and
 * logs each command before sending it.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import ru.telvolin.books.logger.Logger

class PlayerCommandProviderImpl: PlayerCommandObserveProvider, PlayerCommandEventProvider,
    PlayerCommandActionProvider {
    /**
     * With no replay, late collectors miss earlier commands. With one buffer slot, a second emit
     * suspends until slow collectors catch up. With no collectors at all, the command is dropped.
     */
    private val privateState: MutableSharedFlow<PlayerCommand> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    override val event: SharedFlow<PlayerCommand> = privateState.asSharedFlow()
    override suspend fun emit(event: PlayerCommand) {
        Logger.debug("PLAYER_TAG", "emit player command event: $event")
        privateState.emit(event)
    }
}
