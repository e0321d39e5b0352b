/*
 * Lets callers change a book's reading state without suspending. setRead and setDone launch work
 * on the injected scope, call repository.changeReadStatus, and pass the Result to onResult on the
 * Main dispatcher. Outcomes are also published through three unbuffered channels exposed as flows,
 * so each send waits until a collector takes it. Most other methods forward directly to the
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
import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm
import ru.telvolin.books.octopus.entity.kmm.wish.ReadStatusKmm
import ru.telvolin.books.octopus.entity.kmm.wish.ReadStatusModelKmm
import ru.telvolin.books.octopus.entity.request.favorites.sort.SortBookListModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ClientReadTypeKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientReadBookListModelKmm
import ru.telvolin.books.octopus.processor.state.AuthoriseException
import ru.telvolin.books.octopus.repository.ReadStatusContentRepository

/**
 * Методы для работы со статусами чтения контента
 */
class ReadStatusContentConnector(
    private val coroutineScope: CoroutineScope,
    private val repository: ReadStatusContentRepository,
) {

    /**
     * An unbuffered Channel, so send suspends until a collector of observeEvents receives the
     * event; receiveAsFlow hands each event to only one collector.
     */
    private val eventFlow = Channel<ReadStatusContentEvent>()

    /**
     * Receives Unit when setDone fails with AuthoriseException and no onResult was given; it is
     * sent right after tempContentFlow gets the pending content.
     */
    private val doneAuthorization = Channel<Unit>()
    /**
     * Holds the content whose "done" change failed on authorisation, or null after a later setDone
     * succeeds.
     */
    private val tempContentFlow = Channel<MediaContentKmm?>()


    fun observeEvents(): Flow<ReadStatusContentEvent> = eventFlow.receiveAsFlow()

    internal fun observeTempContent(): Flow<MediaContentKmm?> {
        return tempContentFlow.receiveAsFlow()
    }

    /**
     * метод для проставления книге/аудиокниге статуса чтения с ответом о результате
     *
     * @param content книга/аудиокнига
     * @param isRead true - статус "читаю", false - сброс статуса
     * @param onResult обработчик результата
     */
    fun setRead(
        content: MediaContentKmm,
        isRead: Boolean = true,
        onResult: ((result: Result<Unit>) -> Unit)? = null
    ) {
        coroutineScope.launch {
            // true maps to READING and false to NONE; only the reset to NONE emits an event on
            // success.
            val newStatus = if (isRead) ReadStatusKmm.READING else ReadStatusKmm.NONE
            val result = repository.changeReadStatus(content, newStatus)

            if (result.isSuccess) {
                if (!isRead) {
                    eventFlow.send(ReadStatusContentEvent.RemoveFromReadEvent(content))
                }
            } else {
                // On failure no event is sent, and the callback gets the failed Result before the
                // coroutine returns early.
                withContext(Dispatchers.Main) { onResult?.invoke(result) }
                return@launch
            }

            withContext(Dispatchers.Main) { onResult?.invoke(result) }
        }
    }

    /**
     * метод для проставления книге/аудиокниге статуса "прочитано" с ответом о результате
     *
     * @param content книга/аудиокнига
     * @param isDone true - статус "прочитано", false - сброс статуса
     * @param onResult обработчик результата
     */
    fun setDone(
        content: MediaContentKmm,
        isDone: Boolean,
        onResult: ((result: Result<Unit>) -> Unit)? = null
    ) {
        coroutineScope.launch {

            val result = repository.changeReadStatus(content, if (isDone) ReadStatusKmm.DONE else ReadStatusKmm.NONE)

            if (result.isSuccess) {
                // When isDone is false, success sends only the null temp content and no event.
                if (isDone) eventFlow.send(ReadStatusContentEvent.AddToDoneEvent(content))
                tempContentFlow.send(null)
            } else if (result.isFailure && result.exceptionOrNull() is AuthoriseException && onResult == null) {
                // Example: setDone(book, true) with no onResult fails with AuthoriseException, so
                // book goes to tempContentFlow, then Unit to doneAuthorization. Each send suspends
                // until collected. With an onResult, the failure only reaches the callback.
                tempContentFlow.send(content)
                doneAuthorization.send(Unit)
            }

            // Runs for both success and failure; with a null onResult nothing happens here.
            withContext(Dispatchers.Main) { onResult?.invoke(result) }
        }
    }

    fun update(content: MediaContentKmm) {
        // The outcome of repository.update is not reported to the caller.
        coroutineScope.launch {
            repository.update(content)
        }
    }

    suspend fun isContentRead(id: Int) = repository.isContentRead(id)

    suspend fun isContentDone(id: Int) = repository.isContentDone(id)

    fun observeContentReadState(): Flow<List<ReadStatusModelKmm>> {
        return repository.observeContentReadState()
    }

    fun observeDoneAuthorizationEvent() = doneAuthorization.receiveAsFlow()

    suspend fun getBooksCount(readStatus: ClientReadTypeKmm) = repository.getBooksCount(readStatus)

    @Throws(Exception::class)
    suspend fun updateReadList(sendIfEmpty: Boolean = true) = repository.updateReadList(sendIfEmpty)
    suspend fun deleteAll() = repository.deleteAll()

    fun observeStorageChanges(status: ClientReadTypeKmm) = repository.observeStorageChanges(status)

    @Throws(Exception::class)
    suspend fun getBookList(sortBookListModelKmm: SortBookListModelKmm): ClientReadBookListModelKmm? {
        return repository.getBookList(sortBookListModelKmm)
    }

}
