/*
 * Implements both command interfaces over one MutableSharedFlow, so every current collector of
 * state receives each command passed to emit.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class CommandsPodcastProvider :
    CommandsPodcastActionProvider,
    CommandsPodcastObserveProvider {

    /**
     * replay = 1 hands the latest command to late subscribers. When one extra slot is full, emit
     * suspends instead of dropping values.
     */
    private val privateState = MutableSharedFlow<CommandsPodcast>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    override val state: Flow<CommandsPodcast> = privateState

    override suspend fun emit(state: CommandsPodcast) {
        privateState.emit(state)
    }
}
