/*
 * Holds the episode card UI state in one MutableStateFlow and serves both the write and read
 * interfaces from it. Whoever emits and whoever observes share the same value.
 */
package ru.telvolin.books.podcasts.episode.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.podcasts.episode.entity.PodcastEpisodeCardUiState

internal class PodcastEpisodeStateProducer :
    PodcastEpisodeStateObserveProducer,
    PodcastEpisodeStateEventProducer {

    /**
     * Starts at PlaceHolder, which collectors see until the first emit.
     */
    private val privateState: MutableStateFlow<PodcastEpisodeCardUiState> = MutableStateFlow(
        value = PodcastEpisodeCardUiState.PlaceHolder
    )
    override val state: StateFlow<PodcastEpisodeCardUiState> = privateState.asStateFlow()

    override fun emit(state: PodcastEpisodeCardUiState) {
        // Plain assignment does not suspend, and a state equal to the current one is not delivered
        // to collectors again.
        privateState.value = state
    }
}
