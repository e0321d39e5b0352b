package ru.telvolin.books.player.service.ppc.producers

import ru.telvolin.books.player.entity.PlayState

interface PlayStateEventProducer {
    /**
     * Suspending write side of the play state, read through PlayStateObserveProducer.
     */
    suspend fun emit(state: PlayState)
}
