/*
 * Adapts the Octopus read-status connector to the app's ContentReadService. Each call converts
 * app-side values with toKmm, delegates to the connector and converts results back with toAppData.
 * Construction launches a collector on the given scope that turns connector events into analytics
 * calls, so that reporting lasts as long as the scope. Query methods wrap connector calls in
 * toResult to return a Response. A ReadStatus with no KMM mapping yields 0, an empty flow or a
 * NotValidParamException, depending on the method.
 */
package ru.telvolin.books.droid.source.proxy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.entity.pojo.BookSortOrder
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.ReadStatusState
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FavoriteBookWithFragmentInfo
import ru.telvolin.books.entity.pojo.book.ReadStatus
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.interactors.exceptions.EmptyDataException
import ru.telvolin.books.interactors.exceptions.NotValidParamException
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.connector.ReadStatusContentEvent
import ru.telvolin.books.octopus.entity.request.favorites.sort.SortBookListModelKmm
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.source.octopus.mappers.toAppData
import ru.telvolin.books.source.octopus.mappers.toKmm
import ru.telvolin.books.source.octopus.mappers.wish.toAppData
import ru.telvolin.books.source.octopus.mappers.wish.toKmm

class ContentReadProxy(
    scope: CoroutineScope,
    contentAccessManager: ContentAccessManager,
    contentAnalytics: ContentAnalyticEvents,
    octopus: Octopus,
) : ContentReadService {

    /**
     * Resolved on first access, which in practice happens as soon as the init coroutine starts
     * collecting events.
     */
    private val connector by lazy { octopus.readStatusContentConnector }

    init {
        // Collection keeps running until the supplied scope is cancelled, so analytics for
        // read-status events follow that scope's lifetime.
        scope.launch {
            connector.observeEvents().collect { readStatusContentEvent ->
                when (readStatusContentEvent) {
                    is ReadStatusContentEvent.AddToDoneEvent ->
                        contentAnalytics.onSuccessAddToDoneContent(
                            readStatusContentEvent.mediaContent.toAppData()
                        )

                    is ReadStatusContentEvent.RemoveFromReadEvent -> {
                        val mediaContent: MediaContent = readStatusContentEvent.mediaContent.toAppData()
                        // Full availability is checked through contentAccessManager at the moment
                        // the removal event arrives and is reported together with the converted
                        // content.
                        val eventFullPrice = contentAccessManager.isFullAvailable(mediaContent)
                        contentAnalytics.onSuccessRemoveFromReadContent(mediaContent, eventFullPrice)
                    }
                }
            }
        }
    }

    suspend fun getBooksCount(status: ReadStatus): Int {
        // A status with no KMM counterpart is treated as having no books, and the connector is not
        // queried.
        val doneStatus = status.toKmm() ?: return 0
        return connector.getBooksCount(doneStatus)
    }

    /**
     * sendIfEmpty is passed through unchanged, and the connector call's outcome is wrapped into a
     * Response by toResult.
     */
    suspend fun updateReadList(sendIfEmpty: Boolean): Response<Unit> = toResult {
        connector.updateReadList(sendIfEmpty = sendIfEmpty)
    }

    suspend fun deleteAll() {
        connector.deleteAll()
    }

    suspend fun getBookList(
        readStatus: ReadStatus,
        bookSort: BookSortOrder = BookSortOrder.ACTIVITY,
        contentTypeIds: List<ContentType>?,
        isWithoutFragment: Boolean = false,
        page: Int = 0,
        count: Int = 200,
    ): Response<ListInfo<FavoriteBookWithFragmentInfo>> {
        return toResult {
            // Both failures here, an unmapped status and a null result from the connector, are
            // thrown inside the toResult block.
            val readType = readStatus.toKmm() ?: throw NotValidParamException("readStatus")
            val bookList = connector.getBookList(
                SortBookListModelKmm(
                    contentTypeIds = contentTypeIds?.map { it.toKmm() },
                    sortOrder = bookSort.toKmm(),
                    count = count,
                    page = page,
                    noPreview = isWithoutFragment,
                    clientReadBookTypeId = readType,
                )
            ) ?: throw EmptyDataException()
            // count comes from totalCount, not from the size of the page. For example, a request
            // with count = 200 can return 200 books while count reports 350.
            ListInfo(
                list = bookList.books.map { it.toAppData() },
                count = bookList.totalCount
            )
        }
    }

    override fun observeChanges(status: ReadStatus): Flow<Unit> {
        // There are two fallbacks to an empty flow: one when the status has no KMM mapping, and
        // one when the connector returns null for that status.
        return connector
            .observeStorageChanges(status.toKmm() ?: return emptyFlow())
            ?: emptyFlow()
    }

    override fun observeContentReadState(): Flow<Map<Int, ReadStatusState>> {
        // Each emission is re-keyed by content id. If ids repeat, associate keeps the last entry's
        // state.
        return connector.observeContentReadState()
            .map { list ->
                list.associate { dao -> dao.id to dao.readStatusState.toAppData() }
            }
    }

    override fun setRead(content: MediaContent, isRead: Boolean) {
        connector.setRead(content.toKmm(), isRead)
    }

    override fun setDone(content: MediaContent, isDone: Boolean) {
        connector.setDone(content.toKmm(), isDone)
    }

    override fun observeDoneAuthorizationEvent(): Flow<Unit> = connector.observeDoneAuthorizationEvent()
}
