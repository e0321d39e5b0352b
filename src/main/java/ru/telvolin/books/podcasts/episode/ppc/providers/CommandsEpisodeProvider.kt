/*
 * Backs both command interfaces with one shared flow, so commands emitted on one side reach every
 * collector of the other.
 */
package ru.telvolin.books.podcasts.episode.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class CommandsEpisodeProvider :
    CommandsEpisodeActionProvider,
    CommandsEpisodeObserveProvider {
    /**
     * Replay 1 hands the latest command to each new collector. With one extra slot, emit suspends
     * once two items wait on a slow collector.
     */
    private val privateState = MutableSharedFlow<CommandsEpisode>(
        replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.SUSPEND
    )

    override val state: Flow<CommandsEpisode> get() = privateState
    override suspend fun emit(state: CommandsEpisode) {
        privateState.emit(state)
    }
}
