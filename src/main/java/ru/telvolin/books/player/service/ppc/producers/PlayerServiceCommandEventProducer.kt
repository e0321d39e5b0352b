package ru.telvolin.books.player.service.ppc.producers

/**
 * Write side for service commands; emit suspends, so callers need a coroutine.
 */
interface PlayerServiceCommandEventProducer {
    suspend fun emit(command: PlayerServiceCommand)
}
