/*
 * Relays external player commands from emitter to collectors through a default shared flow.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import ru.telvolin.books.entity.pojo.player.PlayerExternalCommand

class ExternalCommandProviderImpl : ExternalCommandObserveProvider, ExternalCommandEventProvider {
    /**
     * Defaults give no replay and no buffer: emit suspends until every subscriber has the command,
     * and one emitted with no subscriber is dropped.
     */
    private val privateState = MutableSharedFlow<PlayerExternalCommand>()
    override val state: SharedFlow<PlayerExternalCommand> = privateState.asSharedFlow()

    override suspend fun emit(state: PlayerExternalCommand) {
        privateState.emit(state)
    }
}
