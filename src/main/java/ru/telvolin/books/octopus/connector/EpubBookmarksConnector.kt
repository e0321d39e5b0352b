/*
 * Wraps EpubBookmarksRepository for EPUB bookmarks. The add, remove and update calls return at
 * once and run the repository work in the injected coroutine scope, while the callback variants
 * pass the repository Result back on Dispatchers.Main. Failures caused by AuthoriseException
 * become Unit events on a private channel, which observeAuthorizationEvent exposes as a flow.
 * Observation, migration, sync and deletion calls go straight to the repository.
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
import ru.telvolin.books.octopus.entity.response.bookmarks.ClientEpubBookmarksModelKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.ClientEpubBookmarksSyncModelKmm
import ru.telvolin.books.octopus.entity.response.bookmarks.EpubBookmarkKmm
import ru.telvolin.books.octopus.processor.state.AuthoriseException
import ru.telvolin.books.octopus.repository.EpubBookmarksRepository

/**
 * Коннектор для ЭПУБ закладок
 */
class EpubBookmarksConnector(
    private val coroutineScope: CoroutineScope,
    private val repository: EpubBookmarksRepository
) {
    /**
     * Rendezvous channel with no buffer: trySend in add and remove drops the event unless a
     * collector is waiting, while the list remove suspends in send until one receives it.
     */
    private val authorization = Channel<Unit>()

    /**
     * Добавить закладку на контент [input]
     */
    fun add(input: EpubBookmarkKmm) {
        // Delegates to the callback overload, so the check runs on the main dispatcher after the
        // repository call finishes; other failures are ignored.
        add(input) {
            if (it.isFailure && it.exceptionOrNull() is AuthoriseException) {
                authorization.trySend(Unit)
            }
        }
    }

    /**
     * Удалить закладку на контент [input]
     */
    fun remove(input: EpubBookmarkKmm) {
        remove(input) {
            if (it.isFailure && it.exceptionOrNull() is AuthoriseException) {
                authorization.trySend(Unit)
            }
        }
    }

    /**
     * Unlike the single-item remove, this has no callback and checks the result on the scope's own
     * dispatcher.
     */
    fun remove(inputs: List<EpubBookmarkKmm>) {
        coroutineScope.launch {
            val result = repository.remove(inputs)
            if (result.isFailure && result.exceptionOrNull() is AuthoriseException) {
                authorization.send(Unit)
            }
        }
    }

    /**
     * The result of update is discarded, so no failure, authorisation included, is reported.
     */
    fun update(inputs: List<EpubBookmarkKmm>) {
        coroutineScope.launch {
            repository.update(inputs)
        }
    }

    /**
     * Добавить [Unit] если [Result.success] иначе ошибку в [Result.failure]
     */
    fun add(input: EpubBookmarkKmm, onResult: (Result<Unit>) -> Unit) {
        coroutineScope.launch {
            // true marks the bookmark as added; remove passes false to the same repository method.
            val response = repository.changeBookmarksState(input, true)
            withContext(Dispatchers.Main) {
                onResult(response)
            }
        }
    }

    /**
     * Удалить [Unit] если [Result.success] иначе ошибку в [Result.failure]
     */
    fun remove(input: EpubBookmarkKmm, onResult: (Result<Unit>) -> Unit) {
        coroutineScope.launch {
            val response = repository.changeBookmarksState(input, false)
            withContext(Dispatchers.Main) {
                onResult(response)
            }
        }
    }

    /**
     * Наблюдать за закладками контента вместе с их состоянием
     */
    fun observeBookmarksForContentWithProgress(contentId: Int): Flow<Map<EpubBookmarkKmm, WishStateKmm>> =
        repository.observeBookmarksForContentWithProgress(contentId)

    /**
     * receiveAsFlow hands each event to only one collector, even if several observe.
     */
    fun observeAuthorizationEvent(): Flow<Unit> = authorization.receiveAsFlow()

    /**
     * Миграция существующих данных закладок
     */
    suspend fun migrateExistingData(bookmarks: List<ClientEpubBookmarksSyncModelKmm>) {
        repository.migrateExistingData(bookmarks)
    }

    /**
     * Declares that exceptions from the repository sync reach the caller rather than being wrapped
     * in a Result.
     */
    @Throws(Exception::class)
    suspend fun updateBookmarks(sendIfEmpty: Boolean = true) {
        repository.updateBookmarks(sendIfEmpty)
    }

    /**
     * Уведомляет об изменении данных
     */
    fun observeStorageChanged(): Flow<Unit> = repository.observeStorageChanged()

    fun observeBookmarksForContent(contentId: Int): Flow<List<ClientEpubBookmarksModelKmm>> =
        repository.observeBookmarksForContent(contentId)

    /**
     * Удаляет данные
     */
    suspend fun deleteAll() {
        repository.deleteAll()
    }
}
