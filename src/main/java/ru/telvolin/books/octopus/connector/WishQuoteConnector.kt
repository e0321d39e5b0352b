/*
 * Wraps WishQuoteRepository for callers outside coroutines: adding, removing and updating quotes
 * are launched in the supplied scope, while loads and observers delegate directly to the
 * repository. Add and remove failures caused by AuthoriseException become Unit events on a channel
 * that observeAuthorizationEvent exposes as a flow. The single-argument add and remove pass their
 * check as the callback to the callback overloads, so it runs only after the result has been moved
 * to the main dispatcher.
 */
package ru.telvolin.books.octopus.connector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.octopus.entity.kmm.quotes.MyQuoteFullSyncModelKmm
import ru.telvolin.books.octopus.entity.kmm.quotes.QuoteFullKmm
import ru.telvolin.books.octopus.entity.kmm.quotes.QuoteModelKmm
import ru.telvolin.books.octopus.entity.request.enum_.NotesSortOrderKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientNoteBookListModelKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientNoteBookModelKmm
import ru.telvolin.books.octopus.processor.state.AuthoriseException
import ru.telvolin.books.octopus.repository.WishQuoteRepository

public class WishQuoteConnector(
    private val coroutineScope: CoroutineScope,
    private val repository: WishQuoteRepository,
) {

    /**
     * Created with default capacity, so it is a rendezvous channel: a value passes only when a
     * collector is waiting to receive it.
     */
    private val authorization = Channel<Unit>()

    public fun observeAuthorizationEvent(): Flow<Unit> {
        // receiveAsFlow shares the one channel, so with several collectors each event reaches only
        // one of them.
        return authorization.receiveAsFlow()
    }

    /**
     * Добавляет цитату
     *
     * @param input цитата
     */
    public fun add(input: QuoteFullKmm) {
        add(input) {
            if (it.isFailure && it.exceptionOrNull() is AuthoriseException) {
                // trySend does not suspend; on this rendezvous channel the event is dropped if no
                // collector is waiting at that moment.
                authorization.trySend(Unit)
            }
        }
    }

    public fun remove(input: QuoteFullKmm) {
        remove(input) {
            if (it.isFailure && it.exceptionOrNull() is AuthoriseException) {
                authorization.trySend(Unit)
            }
        }
    }

    public fun remove(inputs: List<QuoteFullKmm>, onResult: (Result<Unit>) -> Unit = {}) {
        coroutineScope.launch {
            repository.remove(inputs).also {
                if (it.isFailure && it.exceptionOrNull() is AuthoriseException) {
                    // Unlike trySend in the single-quote overloads, send suspends this coroutine
                    // until a collector takes the event, so onResult below waits for that too.
                    authorization.send(Unit)
                }
                // Runs on the scope's dispatcher, without the switch to Main used by the
                // single-quote overloads.
                onResult(it)
            }
        }
    }

    public fun add(input: QuoteFullKmm, onResult: (Result<Unit>) -> Unit) {
        coroutineScope.launch {
            // true marks the quote as added; the single-quote remove passes false to the same
            // repository call.
            repository.changeQuoteState(input, true).also {
                // The result is handed back on the main dispatcher, so onResult may touch UI
                // state.
                withContext(Dispatchers.Main) {
                    onResult(it)
                }
            }
        }
    }

    public fun remove(input: QuoteFullKmm, onResult: (Result<Unit>) -> Unit) {
        coroutineScope.launch {
            repository.changeQuoteState(input, false).also {
                withContext(Dispatchers.Main) {
                    onResult(it)
                }
            }
        }
    }

    public fun update(inputs: List<QuoteFullKmm>) {
        coroutineScope.launch {
            // The returned value is ignored; nothing reports success or failure to the caller.
            repository.update(inputs)
        }
    }

    public suspend fun migrateExistingData(quotes: List<MyQuoteFullSyncModelKmm>) {
        repository.migrateExistingData(quotes)
    }

    /**
     * Loads the book with its active quotes from the repository
     *
     * @param bookId Id of book.
     */
    public suspend fun loadActiveQuotesForBookId(bookId: Int): ClientNoteBookModelKmm? {
        return repository.loadActiveQuotesForBookId(bookId)
    }

    @Throws(Exception::class)
    public suspend fun updateQuoteList(sendIfEmpty: Boolean = true) {
        repository.updateQuoteList(sendIfEmpty)
    }

    public fun observeStorageChanged(): Flow<Unit> {
        return repository.observeStorageChanged()
    }

    public fun observeActiveQuotesForBook(contentId: Int): Flow<List<QuoteModelKmm>> {
        return repository.observeActiveQuotesForBook(contentId)
    }

    public fun observeActiveNotesForBook(contentId: Int): Flow<List<QuoteModelKmm>> {
        // Notes are the active quotes with non-null userText; a list of three quotes where one has
        // null userText yields two.
        return repository.observeActiveQuotesForBook(contentId).map { list ->
            list.filter { quote -> quote.userText != null }
        }
    }

    public fun getMyWishQuotesFlow(): Flow<List<ClientNoteBookModelKmm>> {
        return repository.getMyWishQuotesFlow()
    }

    @Throws(Exception::class)
    public suspend fun getAll(
        page: Int,
        sortOrder: NotesSortOrderKmm,
        count: Int = 200,
    ): ClientNoteBookListModelKmm? {
        // count defaults to 200 when the caller omits it.
        return repository.getAll( page = page, sortOrder = sortOrder, count = count)
    }

    public suspend fun getMyQuotes(sortOrder: NotesSortOrderKmm): ClientNoteBookListModelKmm {
        return repository.getMyQuotes(sortOrder)
    }

    public suspend fun deleteAll() {
        repository.deleteAll()
    }
}
