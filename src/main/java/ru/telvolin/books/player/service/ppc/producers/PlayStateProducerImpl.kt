/*
 * Keeps the current PlayState in a StateFlow that starts at LOADING, logging each value under
 * PLAYER_TAG before storing it.
 */
package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.logger.Logger
import ru.telvolin.books.player.entity.PlayState

class PlayStateProducerImpl : PlayStateObserveProducer, PlayStateEventProducer {

    private val privateState = MutableStateFlow(PlayState.LOADING)

    override val state: StateFlow<PlayState> = privateState.asStateFlow()

    override suspend fun emit(state: PlayState) {
        Logger.debug("PLAYER_TAG", "emit playState $state")
        // On a MutableStateFlow emit never suspends; a value equal to the current one reaches no
        // collectors.
        privateState.emit(state)
    }
}
