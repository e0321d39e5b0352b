/*
 * Relays player service commands: emit pushes into one LISTENER flow, and event exposes that same
 * flow to collectors.
 */
package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow

class PlayerServiceCommandProducerImpl : PlayerServiceCommandObserveProducer, PlayerServiceCommandEventProducer {

    private val privateFlow = flow<PlayerServiceCommand>(FlowType.LISTENER)

    override val event: Flow<PlayerServiceCommand> = privateFlow.observe()

    /**
     * Suspends, so commands are issued from a coroutine.
     */
    override suspend fun emit(command: PlayerServiceCommand) {
        privateFlow.emit(command)
    }
}
