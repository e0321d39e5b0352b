package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.player.entity.PlayState

interface PlayStateObserveProducer {
    /**
     * Always holds a value, which is PlayState.LOADING until the first emit.
     */
    val state: StateFlow<PlayState>
}
