/*
 * Read side of the podcasts request result, collected as a flow of states.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.entity.pojo.podcasts.PodcastsModel

interface PodcastsObserveProvider {
    val state: Flow<PodcastsRequestState<PodcastsModel>>
}
