/*
 * Wraps a wish-author repository for callers: add and remove run changeWishState on an IO
 * coroutine in the given scope, then hand the Result to a callback on the main dispatcher.
 * Outcomes are also pushed into three unbuffered channels exposed as flows: add successes as
 * events, the author waiting on authorization, and authorization requests. The other calls pass
 * straight through to the repository.
 */
package ru.telvolin.books.octopus.connector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.octopus.entity.kmm.wish.CommonAuthorKmm
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateModelKmm
import ru.telvolin.books.octopus.entity.request.enum_.PersonSortOrderKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientPersonListModelKmm
import ru.telvolin.books.octopus.processor.state.AuthoriseException
import ru.telvolin.books.octopus.repository.WishAuthorRepository

public class WishAuthorConnector internal constructor(
    private val coroutineScope: CoroutineScope,
    private val repository: WishAuthorRepository,
) {
    /**
     * These are rendezvous channels: each send suspends until a collector takes the item, and
     * receiveAsFlow hands each item to only one collector.
     */
    private val eventFlow = Channel<WishAuthorEvent>()
    private val authorization = Channel<Unit>()

    // Author whose add failed for lack of authorization; null clears it.
    private val tempContentFlow = Channel<CommonAuthorKmm?>()


    public fun observeEvents(): Flow<WishAuthorEvent> = eventFlow.receiveAsFlow()

    internal fun observeTempContent(): Flow<CommonAuthorKmm?> = tempContentFlow.receiveAsFlow()

    /**
     * Without a callback, an authorization failure becomes a signal on observeAuthorizationEvent.
     * trySend drops it if no collector is waiting at that moment.
     */
    public fun add(input: CommonAuthorKmm) {
        add(input) { result ->
            if (result.isFailure && result.exceptionOrNull() is AuthoriseException) {
                authorization.trySend(Unit)
            }
        }
    }

    /**
     * Only the two matched cases touch channels, and any other failure just reaches onResult. On
     * success the event goes out before the pending author is cleared with null. Since these sends
     * suspend, onResult runs only after collectors take them.
     */
    public fun add(input: CommonAuthorKmm, onResult: (Result<Unit>) -> Unit) {
        coroutineScope.launch(Dispatchers.IO) {
            val result = repository.changeWishState(input, true)
            when {
                result.isFailure && result.exceptionOrNull() is AuthoriseException -> {
                    tempContentFlow.send(input)
                }
                result.isSuccess -> {
                    eventFlow.send(WishAuthorEvent.SuccessAddEvent(input))
                    tempContentFlow.send(null)
                }
            }
            withContext(Dispatchers.Main) { onResult(result) }
        }
    }

    public fun remove(input: CommonAuthorKmm) {
        remove(input) { result ->
            if (result.isFailure && result.exceptionOrNull() is AuthoriseException) {
                authorization.send(Unit)
            }
        }
    }

    /**
     * Unlike add, removal emits no event or pending author. The suspend callback lets the default
     * overload call send, which waits for a collector.
     */
    public fun remove(input: CommonAuthorKmm, onResult: suspend (Result<Unit>) -> Unit) {
        coroutineScope.launch(Dispatchers.IO) {
            val result = repository.changeWishState(input, false)
            withContext(Dispatchers.Main) { onResult(result) }
        }
    }

    public suspend fun isWish(id: Int): Boolean {
        return repository.isWish(id)
    }

    public fun observeStorageChanged(): Flow<Unit> = repository.observeStorageChanged()

    public fun observeWishState(): Flow<List<WishStateModelKmm>> = repository.observeWishState()

    public fun observeAuthorizationEvent(): Flow<Unit> = authorization.receiveAsFlow()

    public suspend fun getWishBooksCount(): Int = repository.getWishBooksCount()

    public suspend fun updateMyWishList(sendIfEmpty: Boolean = true): Unit = repository.updateMyWishList(sendIfEmpty)

    public suspend fun getWishAuthors(
        page: Int,
        sortOrder: PersonSortOrderKmm = PersonSortOrderKmm.UPDATED,
        count: Int = 200,
    ): ClientPersonListModelKmm? = repository.getWishAuthors(page, sortOrder, count)

    public suspend fun deleteAll() {
        repository.deleteAll()
    }
}
