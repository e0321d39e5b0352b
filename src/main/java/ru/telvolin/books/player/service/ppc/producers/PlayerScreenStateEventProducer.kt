package ru.telvolin.books.player.service.ppc.producers

/**
 * Write side for the screen state; emit does not suspend.
 */
interface PlayerScreenStateEventProducer {
    fun emit(state: PlayerScreenState)
}
