/*
 * One class serves as the action, event and observe provider. A signal sent through either emit
 * interface therefore reaches collectors of state.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PodcastNextPageProvider : PodcastNextPageActionProvider,
    PodcastNextPageEventProvider, PodcastNextPageObserveProvider {

    /**
     * With DROP_LATEST, emit never suspends. When a slow collector has left the buffer full, the
     * new Unit is dropped. Replay of 1 hands a past signal to a late collector.
     */
    private val privateState = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    override val state: SharedFlow<Unit> = privateState.asSharedFlow()

    override suspend fun emit(event: Unit) {
        privateState.emit(event)
    }
}
