/*
 * Keeps the latest EpisodesInfo in a shared flow. emit pushes a value in, and state hands it out
 * read-only, replaying the most recent one to each new collector.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PodcastEpisodeListProvider : PodcastEpisodeListEventProvider,
    PodcastEpisodeListObserveProvider {

    /**
     * One replayed value plus one spare slot. With SUSPEND, emit waits while a slow collector
     * leaves both slots unread.
     */
    private val privateState = MutableSharedFlow<EpisodesInfo>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    override val state: SharedFlow<EpisodesInfo> = privateState.asSharedFlow()

    override suspend fun emit(episodeInfo: EpisodesInfo) {
        privateState.emit(episodeInfo)
    }
}
