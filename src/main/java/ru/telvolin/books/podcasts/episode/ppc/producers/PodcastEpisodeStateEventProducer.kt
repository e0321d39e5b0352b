/*
 * Write side of the episode card state; each call replaces it whole.
 */
package ru.telvolin.books.podcasts.episode.ppc.producers

import ru.telvolin.books.podcasts.episode.entity.PodcastEpisodeCardUiState

internal interface PodcastEpisodeStateEventProducer {
    fun emit(state: PodcastEpisodeCardUiState)
}
