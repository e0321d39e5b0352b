/*
 * Carries podcasts request results from writers to readers through one shared flow that is exposed
 * read-only. Unlike a state flow, it starts empty and passes repeated equal results on.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import ru.telvolin.books.entity.pojo.podcasts.PodcastsModel

class PodcastsProvider : PodcastsObserveProvider, PodcastsEventProvider {

    /**
     * Replay 1 hands the last result to late collectors; the extra slot lets one emit finish while
     * a collector is slow, after which emit suspends.
     */
    private val privateState = MutableSharedFlow<PodcastsRequestState<PodcastsModel>>(
        replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.SUSPEND
    )

    override val state: SharedFlow<PodcastsRequestState<PodcastsModel>> = privateState.asSharedFlow()

    override suspend fun emit(podcastsResponse: PodcastsRequestState<PodcastsModel>) {
        privateState.emit(podcastsResponse)
    }
}
