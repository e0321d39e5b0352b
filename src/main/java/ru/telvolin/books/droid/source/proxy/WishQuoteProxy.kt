/*
 * Adapts the shared quote connector to the app's QuotesService. Each call converts app quote
 * objects to the connector's form with toKmm and converts results back with toAppData, so callers
 * only ever handle app types. The connector is taken from octopus lazily. Some loading methods
 * wrap the connector call in toResult to produce a Response, while add, update and the
 * single-quote remove forward directly. The remove overloads that take MediaContent do their work
 * in a completion callback: only on success do they report analytics and, outside the reader, post
 * a toast through the injected scope.
 */
package ru.telvolin.books.droid.source.proxy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.services.state.QuotesService
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.QuotesBookSort
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.quotes.OpenFrom
import ru.telvolin.books.entity.pojo.quotes.Quote
import ru.telvolin.books.entity.pojo.quotes.QuoteFull
import ru.telvolin.books.entity.pojo.quotes.QuotesBook
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.interactors.exceptions.EmptyDataException
import ru.telvolin.books.metrics.events.common.category.quotes.QuotesAnalyticsEvents
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.connector.WishQuoteConnector
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.source.octopus.mappers.toAppData
import ru.telvolin.books.source.octopus.mappers.wish.toKmm
import ru.telvolin.books.ui.compose.utils.UiText

class WishQuoteProxy(
    octopus: Octopus,
    private val quotesAnalyticsEvents: QuotesAnalyticsEvents,
    private val notificationRepository: NotificationRepository,
    private val scope: CoroutineScope,
) : QuotesService {

    /**
     * Resolved on first access and then cached, so constructing the proxy does not touch octopus;
     * every method below uses this one connector instance.
     */
    private val connector: WishQuoteConnector by lazy { octopus.wishQuoteConnector }

    /**
     * Обновление списка цитат
     */
    suspend fun updateMyWishList(sendIfEmpty: Boolean): Response<Unit> {
        return toResult { connector.updateQuoteList(sendIfEmpty) }
    }

    /**
     * Удаление всех цитат
     */
    suspend fun deleteAll() {
        connector.deleteAll()
    }

    /**
     * Подписаться на события изменения хранилища цитат
     */
    override fun observeChanges(): Flow<Unit> {
        return connector.observeStorageChanged()
    }

    /**
     * Загрузка активных цитат книги по её идентификатору.
     */
    suspend fun loadActiveQuotesForBookId(bookId: Int): QuotesBook? {
        return toResult {
            connector.loadActiveQuotesForBookId(bookId)?.toAppData()
        }.data()
    }

    /**
     * Метод загрузки книг с постраничной загрузкой.
     */
    suspend fun getQuotesBooks(page: Int, sortOrder: QuotesBookSort, count: Int = 200): Response<ListInfo<QuotesBook>> {
        return toResult {
            // A null page from the connector is raised as EmptyDataException inside toResult
            // instead of being returned as null.
            connector.getAll(page, sortOrder.toKmm(), count)?.toAppData() ?: throw EmptyDataException()
        }
    }

    suspend fun getMyQuotes(sortOrder: QuotesBookSort): ListInfo<QuotesBook> {
        // Unlike getQuotesBooks, this call is not wrapped in toResult, so an exception from the
        // connector propagates to the caller.
        return connector.getMyQuotes(sortOrder.toKmm()).toAppData()
    }

    fun getMyWishQuotesFlow(): Flow<List<QuotesBook>> {
        // The outer map transforms each emission and the inner map converts each book within that
        // emission.
        return connector.getMyWishQuotesFlow().map { it.map { book -> book.toAppData() } }
    }

    override fun observeActiveQuotesForBook(contentId: Int): Flow<List<Quote>> {
        return connector.observeActiveQuotesForBook(contentId).map { it.map { quote -> quote.toAppData() } }
    }

    override fun add(input: QuoteFull) {
        connector.add(input.toKmm())
    }

    override fun remove(input: QuoteFull) {
        connector.remove(input.toKmm())
    }

    /**
     * The content argument is not used; only the converted quotes reach the connector.
     */
    override fun update(inputs: List<QuoteFull>, content: MediaContent) {
        connector.update(inputs.map { it.toKmm() })
    }

    override fun remove(content: MediaContent, input: QuoteFull, isInReader: Boolean) {
        // The analytics source depends on where the deletion happened: NoteBookBase in the reader,
        // NoteBookPersonal elsewhere.
        val openFrom = if (isInReader) OpenFrom.NoteBookBase else OpenFrom.NoteBookPersonal
        connector.remove(input.toKmm()) {
            // On failure, neither a toast nor an analytics event is emitted.
            if (it.isSuccess) {
                // A quote without userText counts as a plain quote, and one with userText counts
                // as a note. For example, userText "nice" selects the note toast here and
                // onNoteDeleted below.
                val text = if (input.userText == null) {
                    UiText.ResourceText(R.string.favorite_quote_book_delete_toast)
                } else {
                    UiText.ResourceText(R.string.favorite_note_book_delete_toast)
                }
                if (!isInReader) {
                    // launch returns at once, so the callback does not wait for the notification
                    // to be emitted; when isInReader is true, no toast is posted at all.
                    scope.launch {
                        notificationRepository.emitNotification(
                            Notification.Info(UiText.empty, text)
                        )
                    }
                }
                if (input.userText == null) {
                    quotesAnalyticsEvents.deleteQuote(content, openFrom)
                } else {
                    quotesAnalyticsEvents.onNoteDeleted(content, openFrom)
                }
            }
        }
    }

    override fun remove(content: MediaContent, inputs: List<QuoteFull>) {
        connector.remove(inputs.map { it.toKmm() }) {
            // A single analytics event covers the whole batch, and it is sent only when the
            // removal succeeds.
            if (it.isSuccess) quotesAnalyticsEvents.onRemoveAllQuotes(content)
        }
    }

    override fun observeAuthorizationEvent(): Flow<Unit> {
        // Passed through unchanged from the connector, with no mapping.
        return connector.observeAuthorizationEvent()
    }
}
