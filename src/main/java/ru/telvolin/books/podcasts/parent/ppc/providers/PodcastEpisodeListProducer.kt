/*
 * Keeps the episode list screen state in a state flow that starts as Loading, so collectors get a
 * value at once; emit replaces it, and readers see it through a read-only view.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PodcastEpisodeListProducer : PodcastEpisodeListEventProducer, PodcastEpisodeListObserveProducer {

    private val privateState = MutableStateFlow<PodcastsEpisodeListState>(
        value = PodcastsEpisodeListState.Loading
    )

    override val state: StateFlow<PodcastsEpisodeListState> = privateState.asStateFlow()

    override suspend fun emit(state: PodcastsEpisodeListState) {
        // A state flow skips a value equal to the current one, so collectors are not woken by it.
        privateState.emit(state)
    }
}
