/*
 * Write side for episode request results, carried as PodcastsRequestState of EpisodePodcastCard;
 * emit may suspend.
 */
package ru.telvolin.books.podcasts.episode.ppc.providers

import ru.telvolin.books.entity.pojo.cards.EpisodePodcastCard
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsRequestState

internal interface PodcastEpisodeEventProvider {

    suspend fun emit(podcastsResponse: PodcastsRequestState<EpisodePodcastCard>)
}
