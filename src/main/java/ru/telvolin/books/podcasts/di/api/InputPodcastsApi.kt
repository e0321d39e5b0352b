/*
 * Data and services the podcasts feature takes from the host app: podcast and episode cards, paged
 * episode lists, similar and search content, offline lists, download control, login and
 * adult-content settings. The suspend methods are one-shot loads or updates. The Flow methods are
 * streams of login, storage, download and player state that callers collect.
 */
package ru.telvolin.books.podcasts.di.api

import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.core.utils.pagination.PagingService
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.MyContent
import ru.telvolin.books.entity.pojo.cards.EpisodePodcastCard
import ru.telvolin.books.entity.pojo.cards.PodcastEpisode
import ru.telvolin.books.entity.pojo.cards.PodcastsSort
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.download.FilesProgressEvent
import ru.telvolin.books.entity.pojo.player.PlayerExternalState
import ru.telvolin.books.entity.pojo.podcasts.PodcastsModel
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.entity.pojo.search.books.BookSearchResult
import ru.telvolin.books.response.Response

interface InputPodcastsApi {

    suspend fun getPodcastEpisode(id: Int): ServerData<EpisodePodcastCard?>

    suspend fun getPodcastsCard(id: Int): ServerData<PodcastsModel?>

    /**
     * count defaults to 10 and excludedBookId to null, so most callers pass only id, page, isFull
     * and sortOrder.
     */
    suspend fun getListPodcastEpisode(
        id: Int,
        page: Int,
        isFull: Boolean,
        sortOrder: PodcastsSort,
        excludedBookId: Int? = null,
        count: Int = 10
    ): Response<SearchNamedOutputModel<PodcastEpisode>>

    /**
     * Returns the model directly, not wrapped in Response like the episode list, and asks for 200
     * items per page by default.
     */
    suspend fun getSimilarContent(
        id: Int,
        count: Int = 200,
        page: Int,
        isFilter: Boolean = false
    ): SearchNamedOutputModel<BaseBookItemCollection>

    suspend fun getSearchContent(searchParams: SearchBookInputModel): Response<ServerData<BookSearchResult>>

    /**
     * The lambda gets a page offset and returns that page's episodes; the PagingService is built
     * around it.
     */
    fun getPagingService(request: suspend (pageOffset: Int) -> List<PodcastEpisode>): PagingService<PodcastEpisode>

    suspend fun getOfflineListPodcastEpisode(
        podcastId: Int,
        isFull: Boolean,
        sortOrder: PodcastsSort
    ): List<PodcastEpisode>

    fun startDownload(content: MediaContentWithAuthors, link: Link, isFull: Boolean)
    fun deleteContent(content: MediaContentWithAuthors)

    fun stopDownloading(content: MediaContentWithAuthors, fileId: Int)

    suspend fun isUserLogin(): Boolean

    fun onCancelLogin()

    /**
     * The property gives the current adult-content flag, and the function gives a stream of it to
     * collect.
     */
    val adultShowState: Boolean
    fun adultShowState(): Flow<Boolean>

    suspend fun setAdultContentShow(isAdult: Boolean)

    /**
     * Streams progress for the files of one content and link, the same pair passed to
     * startDownload.
     */
    fun observeFilesDownloading(
        content: MediaContentWithAuthors,
        links: Link
    ): Flow<FilesProgressEvent>

    fun observeLoginState(): Flow<Boolean>

    fun observeStorageEpisodeState(): Flow<List<MyContent>>

    fun observePlayerState(): Flow<PlayerExternalState>
}
