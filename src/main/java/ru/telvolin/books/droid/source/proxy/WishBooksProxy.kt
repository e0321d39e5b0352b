/*
 * Adapts the shared wish-list connector to the app's BookWishService. App models are converted to
 * the connector's Kmm models on the way in and back to app models on the way out, and several
 * suspend calls are wrapped in Response through toResult. The connector is taken lazily from
 * Octopus, and the init block starts a coroutine in the given scope that listens to connector
 * events and forwards successful additions to analytics. The storage-change, permission-dialog and
 * authorization flows are passed straight through, while the wish-state flow is turned into a map
 * keyed by id.
 */
package ru.telvolin.books.droid.source.proxy

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.entity.pojo.BookSortOrder
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.interactors.exceptions.EmptyDataException
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.connector.WishContentConnector
import ru.telvolin.books.octopus.connector.WishContentEvent
import ru.telvolin.books.octopus.entity.request.favorites.sort.SortWishBooksModelKmm
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.source.octopus.mappers.toAppData
import ru.telvolin.books.source.octopus.mappers.toKmm
import ru.telvolin.books.source.octopus.mappers.wish.toAppData
import ru.telvolin.books.source.octopus.mappers.wish.toKmm as toKmmWish

class WishBooksProxy(
    private val context: Context,
    scope: CoroutineScope,
    contentAnalytics: ContentAnalyticEvents,
    octopus: Octopus
) : BookWishService {
    /**
     * Resolved on first access, which can happen inside the coroutine launched by init.
     */
    private val connector: WishContentConnector by lazy { octopus.wishContentConnector }

    init{
        // Reports successful wish additions to analytics
        scope.launch {
            // Collection lasts as long as the passed scope, so analytics reporting stops when that
            // scope is cancelled.
            connector.observeEvents().collect { event ->
                if (event is WishContentEvent.SuccessAddEvent){
                    contentAnalytics.onSuccessAddContentWish(event.mediaContent.toAppData(), event.feedCollectionTitle,event.isFilter)
                }
            }
        }
    }

    suspend fun updateMyWishList(sendIfEmpty: Boolean): Response<Unit> = toResult {
        connector.updateMyWishList(sendIfEmpty)
    }

    suspend fun deleteAll() {
        connector.deleteAll()
    }

    suspend fun getWishList(
        page: Int,
        count: Int,
        sortOrder: BookSortOrder,
        contentTypeIds: List<ContentType>?,
        isFilter:Boolean
    ): Response<ListInfo<MyContentWithProgress>> = toResult {
        // Each ContentType is converted to its Kmm form. A null contentTypeIds stays null and is
        // not sent as an empty list.
        connector.getWishList(
            SortWishBooksModelKmm(
                contentTypeIds?.map { type -> type.toKmm() },
                sortOrder.toKmmWish(),
                count,
                page,
                isFilter
            )
        )?.let {
            ListInfo(
                it.books.map { book -> book.toAppData() },
                it.totalCount
            )
        } ?: throw EmptyDataException()
    }

    fun observeChanges(): Flow<Unit> = connector.observeStorageChanged()

    fun observePermissionDialogEvents(): Flow<Unit> = connector.observePermissionDialogsEvent()


    override suspend fun isBookWish(id: Int): Boolean = connector.isWish(id)

    /**
     * Each emitted list is rebuilt into a map from id to wish state. If an id appears twice,
     * associate keeps the later entry.
     */
    override fun observeBooksWishState(): Flow<Map<Int, WishState>> = connector.observeWishState().map { list ->
        list.associate { it.id to it.wishState.toAppData() }
    }

    override fun add(input: MediaContent, collectionTitle: TextModel?,isFilter:Boolean?) {
        // The title is resolved to text with the stored context. A null title or null isFilter is
        // passed on as null.
        connector.add(input.toKmm(),collectionTitle?.asString(context),isFilter)
    }

    override fun add(input: MediaContent) {
        // This overload sends only the content, with no collection title or filter flag.
        connector.add(input.toKmm())
    }

    override fun remove(input: MediaContent) {
        connector.remove(input.toKmm())
    }

    override fun observeAuthorizationEvent(): Flow<Unit> = connector.observeAuthorizationEvent()

    suspend fun getWishBooksCount(): Int {
        return connector.getWishBooksCount()
    }
}
