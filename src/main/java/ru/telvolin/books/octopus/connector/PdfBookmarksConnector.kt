/*
 * Wraps PdfBookmarksRepository for callers outside coroutines: add and remove launch on the
 * injected scope and call changeBookmarksState with true or false. The Result is handed back on
 * the main dispatcher. Overloads without a callback turn an AuthoriseException failure into a
 * signal on a shared channel, which observeAuthorizationEvent exposes so one place can react to
 * lost authorisation. Observe methods and the suspend functions pass straight through to the
 * repository.
 */
package ru.telvolin.books.octopus.connector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.ClientPdfBookmarksModelKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.PdfBookmarkKmm
import ru.telvolin.books.octopus.processor.state.AuthoriseException
import ru.telvolin.books.octopus.repository.PdfBookmarksRepository

class PdfBookmarksConnector internal constructor(
    private val coroutineScope: CoroutineScope,
    private val repository: PdfBookmarksRepository,
) {

    // Signals that an operation failed because the user is not authorised
    private val authorization = Channel<Unit>()

    /**
     * The channel is rendezvous, so trySend never suspends and drops the signal unless a collector
     * is already waiting.
     */
    fun add(input: PdfBookmarkKmm) {
        add(input) {
            if (it.isFailure && it.exceptionOrNull() is AuthoriseException) {
                authorization.trySend(Unit)
            }
        }
    }

    fun remove(input: PdfBookmarkKmm) {
        remove(input) {
            if (it.isFailure && it.exceptionOrNull() is AuthoriseException) {
                authorization.trySend(Unit)
            }
        }
    }

    /**
     * Unlike the single-item overloads, send suspends this coroutine until a collector takes the
     * signal, and the failure is not returned to the caller.
     */
    fun remove(inputs: List<PdfBookmarkKmm>) {
        coroutineScope.launch {
            repository.remove(inputs).onFailure {
                if (it is AuthoriseException) {
                    authorization.send(Unit)
                }
            }
        }
    }

    /**
     * The Result of update is discarded, so its failures, authorisation ones included, raise no
     * event.
     */
    fun update(inputs: List<PdfBookmarkKmm>) {
        coroutineScope.launch {
            repository.update(inputs)
        }
    }

    /**
     * onResult runs on Dispatchers.Main for success and failure alike, so callers may touch UI
     * state in it.
     */
    fun add(input: PdfBookmarkKmm, onResult: (Result<Unit>) -> Unit) {
        coroutineScope.launch {
            val result = repository.changeBookmarksState(input, true)
            withContext(Dispatchers.Main) {
                onResult(result)
            }
        }
    }

    fun remove(input: PdfBookmarkKmm, onResult: (Result<Unit>) -> Unit) {
        coroutineScope.launch {
            val result = repository.changeBookmarksState(input, false)
            withContext(Dispatchers.Main) {
                onResult(result)
            }
        }
    }

    fun observeBookmarksForContentWithProgress(contentId: Int): Flow<Map<PdfBookmarkKmm, WishStateKmm?>> {
        return repository.observeBookmarksForContentWithProgress(contentId)
    }

    /**
     * receiveAsFlow reads one channel, so each signal reaches only one of several collectors.
     */
    fun observeAuthorizationEvent(): Flow<Unit> = authorization.receiveAsFlow()

    suspend fun updateBookmarks(sendIfEmpty: Boolean = true) {
        repository.updateBookmarks(sendIfEmpty)
    }

    fun observeStorageChanged(): Flow<Unit> = repository.observeStorageChanged()

    fun observeBookmarksForContent(contentId: Int): Flow<List<ClientPdfBookmarksModelKmm>> =
        repository.observeBookmarksForContent(contentId)

    suspend fun deleteAll() {
        repository.deleteAll()
    }

}
