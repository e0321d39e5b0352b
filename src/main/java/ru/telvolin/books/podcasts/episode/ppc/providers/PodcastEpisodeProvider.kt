/*
 * Relays episode request results through one shared flow used by both the event and observe
 * interfaces. Results emitted on one side reach all collectors of the other.
 */
package ru.telvolin.books.podcasts.episode.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.entity.pojo.cards.EpisodePodcastCard
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsRequestState

internal class PodcastEpisodeProvider :
    PodcastEpisodeObserveProvider,
    PodcastEpisodeEventProvider {

    /**
     * These are the same settings as the command stream. The last result is replayed to late
     * collectors, and emit suspends when two items wait on a slow collector.
     */
    private val privateState = MutableSharedFlow<PodcastsRequestState<EpisodePodcastCard>>(
        replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.SUSPEND
    )
    /**
     * The read-only SharedFlow wrapper keeps callers from casting back to the mutable flow and
     * emitting.
     */
    override val state: SharedFlow<PodcastsRequestState<EpisodePodcastCard>> = privateState.asSharedFlow()
    override suspend fun emit(podcastsResponse: PodcastsRequestState<EpisodePodcastCard>) =
        privateState.emit(podcastsResponse)
}
