/*
 * Write side of the episode list screen state; callers push each new state.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

interface PodcastEpisodeListEventProducer {
    suspend fun emit(state: PodcastsEpisodeListState)
}
