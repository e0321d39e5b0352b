/*
 * Adapts the Octopus podcast repository for the app. Each suspend call forwards its arguments to
 * the repository and maps the result with toAppData into app-side models. The repository is
 * fetched from Octopus lazily, on the first call. The podcast, episode and similar-content lookups
 * pass a null repository result through as null. The episode list runs inside toResult and turns a
 * null page into EmptyDataException.
 */
package ru.telvolin.books.droid.source.proxy

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.cards.EpisodePodcastCard
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.entity.pojo.cards.PodcastsSort
import ru.telvolin.books.entity.pojo.podcasts.PodcastsModel
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.interactors.exceptions.EmptyDataException
import ru.telvolin.books.interactors.mapper.search.toAppData
import ru.telvolin.books.interactors.podcast.toAppData
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.source.octopus.mappers.podcasts.toKmm
import ru.telvolin.books.source.octopus.mappers.toAppData

class PodcastProxy internal constructor(octopus: Octopus) {

    private val repositiory by lazy { octopus.podcastRepository }

    suspend fun getPodcast(contentId: Int): PodcastsModel? = repositiory.getPodcast(contentId)?.toAppData()

    suspend fun getPodcastEpisode(contentId: Int): EpisodePodcastCard? = repositiory.getPodcastEpisode(contentId)?.toAppData()

    /**
     * The outer toAppData maps the returned page, and the inner lambda maps each item in that
     * page.
     */
    suspend fun getPodcastSimilarContent(
        id: Int,
        count: Int,
        page: Int,
        isFilter: Boolean,
    ): SearchNamedOutputModel<BaseBookItemCollection>? = repositiory.getPodcastSimilarContent(
        id = id,
        count = count,
        page = page,
        isFilter = isFilter
    )?.toAppData { it.toAppData() }

    /**
     * Converts sortOrder with toKmm and forwards excludeId as excludedBookId. isFull both limits
     * the query to accessible episodes and is handed to each episode mapper.
     */
    suspend fun getListPodcastEpisode(
        id: Int,
        page: Int,
        sortOrder: PodcastsSort,
        onlyNotListened: Boolean = false,
        isFull: Boolean,
        count: Int = 10,
        excludeId: Int? = null
    ): Response<SearchNamedOutputModel<PodcastEpisode>> = toResult {
        repositiory.getPagingListPodcastEpisode(
            id = id,
            count = count,
            page = page,
            sortOrder = sortOrder.toKmm(),
            excludedBookId = excludeId,
            onlyNotListened = onlyNotListened,
            onlyAccessible = isFull
        )?.toAppData {
            it.toAppData(isFull)
        } ?: throw EmptyDataException()
    }

}
