/*
 * Lists what the favorites feature needs from the host app: auth and storage change streams,
 * counters, paged server lists, and actions on own files, downloads, quotes and notifications.
 * Each Flow<Unit> stream can carry only Unit, so a subscriber learns only that a storage changed
 * and must fetch the data through the matching loader. Paged loaders take a page number and wrap
 * results in Response. loadMyQuotesBooks and getMyBooksCountsData return plain values instead.
 */
package ru.telvolin.books.favorites.di.api

import android.net.Uri

import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.BookSortOrder
import ru.telvolin.books.entity.pojo.ClientStatisticReadingModel
import ru.telvolin.books.entity.pojo.CollectionSort
import ru.telvolin.books.entity.pojo.FavoriteCounters
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.QuotesBookSort
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.WishCollection
import ru.telvolin.books.entity.pojo.author.Author
import ru.telvolin.books.entity.pojo.author.AuthorSort
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FavoriteBookWithFragmentInfo
import ru.telvolin.books.entity.pojo.book.MyContent
import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.book.purchased.PurchasedContentModel
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.quotes.QuotesBook
import ru.telvolin.books.favorites.entity.OwnFileStatus
import ru.telvolin.books.response.Response

interface InputFavoritesApi {

    /**
     * Emits Boolean auth values over time, whereas isUserLoggedIn answers once per call.
     */
    fun observeAuthChanging(): Flow<Boolean>

    fun observePurchaseContentStoragesEvent(): Flow<Unit>

    fun observeWishContentStoragesEvent(): Flow<Unit>

    fun observeWishPersonStoragesEvent(): Flow<Unit>

    fun observeCollectionsContentStoragesEvent(): Flow<Unit>

    fun observeReadContentStoragesEvent(): Flow<Unit>

    fun observeQuotesStoragesEvent(): Flow<Unit>

    fun observeDoneContentStoragesEvent(): Flow<Unit>

    fun observeLoadedContent(contentType: ContentType? = null): Flow<List<MyContent>>

    suspend fun isSchoolEnabled(): Boolean

    suspend fun getWishCollections(page: Int, sort: CollectionSort): Response<ListInfo<WishCollection>>

    suspend fun getMyBooksCountsData(): FavoriteCounters

    suspend fun isUserLoggedIn(): Boolean

    suspend fun updateUserBookReadTime(fileName: String)

    suspend fun updateUserBookTitle(fileName: String, title: String)

    suspend fun deleteOwnBook(userBook: UserBook)

    fun observeOwnBooks(): Flow<List<UserBook>>

    suspend fun addToUserStorage(uri: Uri)

    suspend fun loadQuotesForBook(bookId: Int): QuotesBook

    fun observeMyQuotesBooks(): Flow<List<QuotesBook>>

    suspend fun loadMyQuotesBooks(sortOrder: QuotesBookSort): ListInfo<QuotesBook>

    suspend fun loadQuotesBooks(sortOrder: QuotesBookSort, page: Int): Response<ListInfo<QuotesBook>>

    suspend fun getAuthors(page: Int, sort: AuthorSort): Response<out ListInfo<Author>>

    /**
     * Only count lacks a default, so callers must always pass it. The rest default to no content
     * type, isWithoutFragment false and ACTIVITY order.
     */
    suspend fun getReadingBooks(
        page: Int,
        contentType: ContentType? = null,
        isWithoutFragment: Boolean = false,
        bookSort: BookSortOrder = BookSortOrder.ACTIVITY,
        count: Int
    ): Response<ListInfo<FavoriteBookWithFragmentInfo>>

    suspend fun getPurchasedBooks(
        page: Int,
        contentType: ContentType? = null,
        bookSort: BookSortOrder = BookSortOrder.ACTIVITY,
        count: Int
    ): Response<ServerData<ListInfo<PurchasedContentModel>>>

    suspend fun isContentDownloaded(content: Content, isFull: Boolean): Boolean

    suspend fun removeContent(content: Content)

    suspend fun isFullContentAvailable(content: MediaContent): Boolean

    /**
     * Unlike the reading, purchased and wish loaders, this one takes no count.
     */
    suspend fun getDoneBooks(
        page: Int,
        contentType: ContentType? = null,
        bookSort: BookSortOrder = BookSortOrder.ACTIVITY
    ): Response<out ListInfo<MyContentWithProgress>>

    suspend fun sendNotification(notification: Notification)

    /**
     * Streams OwnFileStatus values rather than the Unit-only change signals above.
     */
    fun subscribeForStorageUpdates(): Flow<OwnFileStatus>

    suspend fun getStatisticData(): Response<ServerData<ClientStatisticReadingModel>>

    suspend fun getShareUrl(): String

    /**
     * Here count comes before the defaulted parameters, and isFilter defaults to false.
     */
    suspend fun loadWishBook(
        page: Int,
        count: Int,
        contentType: ContentType? = null,
        bookSort: BookSortOrder = BookSortOrder.ACTIVITY,
        isFilter: Boolean = false
    ): Response<out ListInfo<MyContentWithProgress>>
}
