/*
 * Wraps the read-status repository so callers can change a content item's read or done status
 * through fire-and-forget calls. Each change is launched in the given scope, and its result is
 * handed to an optional callback on the Main dispatcher. Successful removals from reading and
 * successful completions become events on an unbuffered channel. A done change that fails with
 * AuthoriseException and has no callback puts the content in a second channel and signals a third,
 * holding it for a retry after authorization. Everything else passes straight through to the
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
import ru.telvolin.books.octopus.entity.response.enums.ClientReadTypeKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientKidsReadBookListModelKmm
import ru.telvolin.books.octopus.processor.state.AuthoriseException
import ru.telvolin.books.octopus.repository.ChildReadStatusContentRepository

public class ChildReadStatusContentConnector(
    private val coroutineScope: CoroutineScope,
    private val repository: ChildReadStatusContentRepository,
) {

    /**
     * Channel() is a rendezvous channel, so each send suspends the launched coroutine until some
     * collector receives it. Because of this, onResult runs only after the event has been taken.
     * Each element reaches just one collector.
     */
    private val eventFlow: Channel<ReadStatusContentEvent> = Channel()
    private val doneAuthorization: Channel<Unit> = Channel()
    /**
     * A null here clears any held content after a successful done change. A non-null value is
     * content whose done change failed authorization.
     */
    private val tempContentFlow: Channel<MediaContentKmm?> = Channel()

    public fun observeEvents(): Flow<ReadStatusContentEvent> = eventFlow.receiveAsFlow()

    internal fun observeTempContent(): Flow<MediaContentKmm?> = tempContentFlow.receiveAsFlow()

    public fun setRead(
      content: MediaContentKmm,
      isRead: Boolean = true,
      onResult: ((Result<Unit>) -> Unit)? = null,
    ) {
        coroutineScope.launch {
            val resultDispatcher =
                repository.changeReadStatus(content, if (isRead) ReadStatusKmm.READING else ReadStatusKmm.NONE)

            // On failure no event is sent, and the callback receives the failed Result unchanged.
            if (resultDispatcher.isFailure) {
                withContext(Dispatchers.Main) {
                    onResult?.invoke(resultDispatcher)
                }
                return@launch
            }

            // when set to read - do not send an event
            if (!isRead) {
                eventFlow.send(ReadStatusContentEvent.RemoveFromReadEvent(content))
            }

            withContext(Dispatchers.Main) {
                onResult?.invoke(resultDispatcher)
            }
        }
    }

    // user done book content
    public fun setDone(
      content: MediaContentKmm,
      isDone: Boolean,
      onResult: ((Result<Unit>) -> Unit)? = null,
    ) {
        coroutineScope.launch {
            // Passing isDone = false maps to NONE, as setRead(false) does, but here no
            // RemoveFromReadEvent is sent.
            val result = repository.changeReadStatus(content, if (isDone) ReadStatusKmm.DONE else ReadStatusKmm.NONE)

            if (result.isSuccess) {
                if (isDone) {
                    eventFlow.send(ReadStatusContentEvent.AddToDoneEvent(content))
                }
                // This is sent after every successful change, undo included, so any held content
                // is replaced by null.
                tempContentFlow.send(null)
            } else {
                // keep the content to retry after authorization when no callback handles the failure
                if (result.exceptionOrNull() is AuthoriseException && onResult == null) {
                    // The content is sent before the authorization signal. Both channels are
                    // rendezvous, so without collectors on both flows this coroutine stays
                    // suspended and onResult is never reached.
                    tempContentFlow.send(content)
                    doneAuthorization.send(Unit)
                }
            }

            withContext(Dispatchers.Main) {
                onResult?.invoke(result)
            }
        }
    }

    public fun update(content: MediaContentKmm) {
        // Neither the result nor a failure of repository.update is reported to the caller.
        coroutineScope.launch {
            repository.update(content)
        }
    }

    public suspend fun isContentRead(id: Int): Boolean {
        return repository.isContentRead(id)
    }

    public suspend fun isContentDone(id: Int): Boolean {
        return repository.isContentDone(id)
    }

    public fun observeContentReadState(
    ): Flow<List<ReadStatusModelKmm>> = repository.observeContentReadState()

    public fun observeDoneAuthorizationEvent(): Flow<Unit> = doneAuthorization.receiveAsFlow()

    // read status books list size
    public suspend fun getBooksCount(
        readStatus: ClientReadTypeKmm
    ): Int = repository.getBooksCount(readStatus)

    @Throws(Exception::class)
    public suspend fun updateReadList(
        sendIfEmpty: Boolean = true
    ): Unit = repository.updateReadList(sendIfEmpty)

    public suspend fun deleteAll(): Unit = repository.deleteAll()

    public fun observeStorageChanges(
        status: ClientReadTypeKmm,
    ): Flow<Unit> = repository.observeStorageChanges(status)

    @Throws(Exception::class)
    public suspend fun getBookList(
        readStatus: ClientReadTypeKmm,
        page: Int = 0,
        count: Int = 200
    ): ClientKidsReadBookListModelKmm? = repository.getBookList(readStatus, page, count)
}
