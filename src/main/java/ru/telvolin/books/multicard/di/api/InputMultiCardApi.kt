/*
 * Data source for the multi-card screens. It covers the card, its search, collection and similar
 * lists, downloads, login state and the adult-content setting. Fetches return Response wrappers,
 * so callers handle failure from the value rather than from an exception. Downloads run in order:
 * getContentFiles yields the links, which feed startDownload and observeFilesDownloading.
 * cancelDownload, deleteDownload and stopAllForContent then act on the same content or links.
 */
package ru.telvolin.books.multicard.di.api

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.AccessChangesType
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.dialogs.PublisherDialogType
import ru.telvolin.books.entity.pojo.download.FilesProgressEvent
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel
import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.entity.pojo.search.books.BookSearchResult
import ru.telvolin.books.response.Response

interface InputMultiCardApi {

    /**
     * Current value only. The adultShowState() function below gives a Flow of changes under the
     * same name.
     */
    val adultShowState: Boolean

    suspend fun getMultiCard(id: Int): Response<ServerData<MultiCardFullModel>>

    suspend fun getSearchContent(searchParams: SearchBookInputModel): Response<ServerData<BookSearchResult>>

    suspend fun getCollections(contentId: Int, page: Int): Response<ServerData<SearchOutputModel<SimplePileModel>>>

    /**
     * count defaults to 200 and isFilter to false, but page has no default. A call that skips
     * count must pass page by name.
     */
    suspend fun getSimilarContent(id: Int,
                                  count: Int = 200,
                                  page: Int, isFilter: Boolean = false): Response<ServerData<SearchNamedOutputModel<BaseBookItemCollection>>>

    /**
     * Returns nothing; the outcome arrives only through onDone or onError, both suspend, so they
     * may call other suspend functions.
     */
    suspend fun saveContent(
        content: Content,
        onDone: suspend () -> Unit,
        onError: suspend () -> Unit)

    fun onCancelLogin()

    /**
     * Needs the links from getContentFiles for the same content, and reports progress as a stream
     * of FilesProgressEvent.
     */
    fun observeFilesDownloading(
        content: Content,
        links: List<Link>
    ): Flow<FilesProgressEvent>

    suspend fun getContentFiles(content: Content): Response<List<Link>>

    suspend fun updatePurchasedContent()

    suspend fun removeContent(content: Content)

    suspend fun isUserLogin(): Boolean

    fun observeLoginState(): Flow<Boolean>

    /**
     * Overloaded: this one works on a whole content item, the other on a single link.
     */
    suspend fun cancelDownload(content: Content)

    suspend fun cancelDownload(link: Link)

    suspend fun isInOfflineAdded(contentId: Int): Boolean

    fun adultShowState(): Flow<Boolean>

    suspend fun setAdultContentShow(isAdult: Boolean)

    fun observeStorage(): Flow<List<Int>>

    suspend fun setNeedDownload(state: Boolean)

    fun observeAccessChanges(content: MediaContent): Flow<AccessChangesType>

    suspend fun getFavoritePublisherDialogType(contentId: Int): Response<ServerData<PublisherDialogType?>>

    suspend fun startDownload(content : Content, links : List<Link>)

    suspend fun deleteDownload(link: Link)

    suspend fun stopAllForContent(content: Content)

    /**
     * Mutable shared flag, read and written by callers, with no synchronization in this interface.
     */
    var isPublisherOpenDialog: Boolean
}
