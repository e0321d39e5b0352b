/*
 * Read side of episode request results as a Flow; the implementation decides replay and buffering.
 */
package ru.telvolin.books.podcasts.episode.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.cards.EpisodePodcastCard
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsRequestState

internal interface PodcastEpisodeObserveProvider {

    val state: Flow<PodcastsRequestState<EpisodePodcastCard>>
}
