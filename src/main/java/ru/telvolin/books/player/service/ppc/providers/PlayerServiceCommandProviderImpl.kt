/*
 * Relays player service commands through a KotlinFlow built with the LISTENER flow type. emit logs
 * each command and passes it on, and event is the flow returned by observe.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.logger.Logger
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommand

class PlayerServiceCommandProviderImpl: PlayerServiceCommandObserveProvider, PlayerServiceCommandEventProvider {
    private val privateFlow: KotlinFlow<PlayerServiceCommand> = flow(FlowType.LISTENER)
    /**
     * Reads event from observe only once, when the provider is built.
     */
    override val event: Flow<PlayerServiceCommand> = privateFlow.observe()
    override suspend fun emit(command: PlayerServiceCommand) {
        Logger.debug("PLAYER_TAG", "emit player service command event: $command")
        privateFlow.emit(command)
    }
}
