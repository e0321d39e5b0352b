/*
 * Adapts the child read-status connector from Octopus to the app's ContentReadService by
 * converting app types to KMM types with toKmm and converting results back with toAppData. Most
 * calls pass straight through to the connector. The two suspend list queries wrap their work in
 * toResult, which turns it into a Response. A coroutine launched in the passed scope during
 * construction listens to connector events and reports them to analytics while that scope is
 * active.
 */
package ru.telvolin.books.droid.source.proxy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.entity.pojo.ReadStatusState
import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.entity.pojo.book.ReadStatus
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.interactors.exceptions.EmptyDataException
import ru.telvolin.books.interactors.exceptions.NotValidParamException
import ru.telvolin.books.metrics.events.common.category.content.ContentAnalyticEvents
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.connector.ReadStatusContentEvent
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.source.octopus.mappers.toAppData
import ru.telvolin.books.source.octopus.mappers.toKmm
import ru.telvolin.books.source.octopus.mappers.wish.toAppData
import ru.telvolin.books.source.octopus.mappers.wish.toKmm

class ChildContentReadProxy(
    scope: CoroutineScope,
    contentAccessManager: ContentAccessManager,
    contentAnalytics: ContentAnalyticEvents,
    octopus: Octopus,
) : ContentReadService {
    /**
     * Resolved on first access; the init coroutine and every method share this one instance.
     */
    private val connector by lazy {
        octopus.childReadStatusContentConnector
    }

    init {
        // Reports read-status events from the connector to analytics
        scope.launch {
            connector.observeEvents().collect {
                when (it) {
                    is ReadStatusContentEvent.AddToDoneEvent -> {
                        contentAnalytics.onSuccessAddToDoneContent(it.mediaContent.toAppData())
                    }
                    is ReadStatusContentEvent.RemoveFromReadEvent -> {
                        val content = it.mediaContent.toAppData()
                        // The removal event carries no access information, so full availability is
                        // asked of contentAccessManager when the event arrives.
                        val isFull = contentAccessManager.isFullAvailable(content)
                        contentAnalytics.onSuccessRemoveFromReadContent(content, isFull)
                    }
                }
            }
        }
    }

    /**
     * sendIfEmpty goes to the connector unchanged; what it controls is decided there.
     */
    suspend fun updateReadList(sendIfEmpty: Boolean): Response<Unit> = toResult { connector.updateReadList(sendIfEmpty) }

    suspend fun deleteAll() {
        connector.deleteAll()
    }

    suspend fun getBookList(readStatus: ReadStatus, page: Int, count: Int): Response<List<MyContentWithProgress>> {
        return toResult {
            // A status with no KMM counterpart (toKmm returns null) throws before the connector is
            // called. A null connector result throws EmptyDataException instead of yielding an
            // empty list.
            val kmmParam = readStatus.toKmm() ?: throw NotValidParamException("readStatus")
            val result = connector.getBookList(kmmParam, page, count) ?: throw EmptyDataException()
            result.books.map { it.toAppData() }
        }
    }

    override fun observeChanges(status: ReadStatus): Flow<Unit> {
        // A status without a KMM counterpart gets an empty flow that completes at once, so callers
        // see no changes rather than an error.
        return status.toKmm()?.let { kmmStatus -> connector.observeStorageChanges(kmmStatus) } ?: emptyFlow()
    }

    override fun setRead(content: MediaContent, isRead: Boolean) = connector.setRead(content.toKmm(), isRead)

    override fun setDone(content: MediaContent, isDone: Boolean) = connector.setDone(content.toKmm(), isDone)

    override fun observeContentReadState(): Flow<Map<Int, ReadStatusState>> {
        // Each emitted list becomes a map keyed by content id; if two entries share an id,
        // associateBy keeps the later one.
        return connector.observeContentReadState().map { list ->
            list.associateBy(
                keySelector = { it.id },
                valueTransform = { it.readStatusState.toAppData() },
            )
        }
    }

    override fun observeDoneAuthorizationEvent(): Flow<Unit> {
        return connector.observeDoneAuthorizationEvent()
    }
}
