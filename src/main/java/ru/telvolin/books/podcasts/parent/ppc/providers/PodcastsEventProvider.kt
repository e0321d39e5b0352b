/*
 * Write side for the podcasts request result: loading, error or success.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import ru.telvolin.books.entity.pojo.podcasts.PodcastsModel

interface PodcastsEventProvider {
    suspend fun emit(podcastsResponse: PodcastsRequestState<PodcastsModel>)
}
