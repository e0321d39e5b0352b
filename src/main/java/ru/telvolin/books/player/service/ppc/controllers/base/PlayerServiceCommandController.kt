/*
 * Relays commands as a controller: each command collected from the provider's event stream is
 * passed on to the producer.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommandEventProducer
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandObserveProvider

class PlayerServiceCommandController(
    private val provider: PlayerServiceCommandObserveProvider,
    private val producer: PlayerServiceCommandEventProducer
) : PlayerController {
    override suspend fun create() {
        // Create returns only when this collection ends, and each emit finishes before the next
        // command is taken.
        provider.event.collect { command ->
            producer.emit(command)
        }
    }
}
