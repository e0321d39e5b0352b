/*
 * Read side of the episode card state, as a StateFlow that always holds a current value.
 */
package ru.telvolin.books.podcasts.episode.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.podcasts.episode.entity.PodcastEpisodeCardUiState

internal interface PodcastEpisodeStateObserveProducer {
    val state: StateFlow<PodcastEpisodeCardUiState>
}
