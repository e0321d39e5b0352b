package ru.telvolin.books.octopus.connector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.octopus.NotificationPermissionHelper
import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateModelKmm
import ru.telvolin.books.octopus.entity.request.favorites.sort.SortWishBooksModelKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientBookListModelKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.TitledContent
import ru.telvolin.books.octopus.processor.state.AuthoriseException
import ru.telvolin.books.octopus.repository.WishContentRepository
import ru.telvolin.books.octopus.tools.isSoonContentType

/**
 * Коннектор для списка желаемых книг.
 */
public class WishContentConnector internal constructor(
    private val coroutineScope: CoroutineScope,
    private val repository: WishContentRepository,
    private val permissionHelper: NotificationPermissionHelper,
    private val isChildMode: suspend () -> Boolean,
    private val isUserAllowedPermissionDialogs: suspend () -> Boolean
) {

    /**
     * Rendezvous channel with the default capacity: each send suspends until a collector of
     * observeEvents receives it, and each event reaches only one collector.
     */
    private val eventFlow = Channel<WishContentEvent>()

    /**
     * Written only with trySend, so a signal is dropped unless a collector of
     * observeAuthorizationEvent is already waiting for it.
     */
    private val authorization = Channel<Unit>()

    /**
     * Holds the item whose wish change failed with AuthoriseException, or null once a later add
     * succeeds or a remove ends without that exception.
     */
    private val tempContentFlow = Channel<TitledContent<MediaContentKmm>?>()
    /**
     * Also fed by trySend, so a dialog request is lost when nobody is collecting
     * observePermissionDialogsEvent at that moment.
     */
    private val notificationPermissionDialog = Channel<Unit>()

    public fun observeEvents(): Flow<WishContentEvent> = eventFlow.receiveAsFlow()

    /**
     * Internal consumers receive the pending item here and can replay the change after the user
     * authorizes.
     */
    internal fun observeTempContent(): Flow<TitledContent<MediaContentKmm>?> = tempContentFlow.receiveAsFlow()

    /**
     * Overloads without a callback go through the private addContent below, which turns the result
     * into authorization or permission-dialog signals.
     */
    public fun add(input: MediaContentKmm): Unit = addContent(content = input)

    public fun add(input: MediaContentKmm, collectionTitle: String?): Unit =
        addContent(content = input, collectionTitle = collectionTitle)

    public fun add(input: MediaContentKmm, collectionTitle: String?, isFilter: Boolean?): Unit =
        addContent(content = input, collectionTitle = collectionTitle, isFilter = isFilter)

    /**
     * Default null title and filter let the single-argument add pass only the content.
     */
    private fun addContent(
        content: MediaContentKmm,
        collectionTitle: String? = null,
        isFilter: Boolean? = null
    ) {
        // The lambda becomes onResult, so it runs on Dispatchers.Main only after the repository
        // call and the channel sends have finished.
        addContent(content, collectionTitle, isFilter) { result ->
            if (result.isFailure && result.exceptionOrNull() is AuthoriseException) {
                // A failure with any other exception emits nothing here; only the auth case asks
                // the client to log in.
                authorization.trySend(Unit)
            } else if (result.isSuccess) {
                // диалог разрешения на уведомления
                coroutineScope.launch {
                    // Each check exits early, so the dialog is requested only for soon-type
                    // catalog ids, while notifications are not yet available, when the user allows
                    // permission dialogs and when child mode is off.
                    if (!content.catalogId.isSoonContentType()) return@launch
                    if (permissionHelper.isNotificationAvailable()) return@launch
                    if (!isUserAllowedPermissionDialogs()) return@launch
                    if (!isChildMode()) {
                        notificationPermissionDialog.trySend(Unit)
                    }
                }
            }
        }
    }

    public fun add(input: MediaContentKmm, onResult: (Result<Unit>) -> Unit): Unit =
        addContent(content = input, collectionTitle = null, isFilter = null, onResult = onResult)

    public fun add(input: MediaContentKmm, collectionTitle: String?, onResult: (Result<Unit>) -> Unit): Unit =
        addContent(content = input, collectionTitle = collectionTitle, isFilter = null, onResult = onResult)

    public fun add(
        input: MediaContentKmm,
        collectionTitle: String?,
        isFilter: Boolean?,
        onResult: (Result<Unit>) -> Unit
    ): Unit = addContent(
        content = input,
        collectionTitle = collectionTitle,
        isFilter = isFilter,
        onResult = onResult
    )

    /**
     * Shared path for every add overload; passing true asks the repository to mark the content as
     * wished.
     */
    private fun addContent(
        content: MediaContentKmm,
        collectionTitle: String?,
        isFilter: Boolean?,
        onResult: (Result<Unit>) -> Unit
    ) {
        // Returns at once; the work runs in the connector's scope and is cancelled together with
        // it.
        coroutineScope.launch {
            val result = repository.changeWishState(content, true)

            // A failure with another exception sends nothing on either channel and reaches only
            // onResult.
            if (result.isFailure && result.exceptionOrNull() is AuthoriseException) {
                // Keeps the content with its title and filter for a later retry; send suspends
                // until a collector of observeTempContent takes it.
                tempContentFlow.send(
                    TitledContent(
                        content = content,
                        collectionTitle = collectionTitle,
                        isFilter = isFilter
                    )
                )
            } else if (result.isSuccess) {
                // Запрос прошел успешно, контент добавлен
                eventFlow.send(WishContentEvent.SuccessAddEvent(content, collectionTitle, isFilter))

                // удаляем добавляемый контент
                tempContentFlow.send(null)
            }

            // onResult always receives the raw result on the main thread, and only after the sends
            // above were received.
            withContext(Dispatchers.Main) {
                onResult.invoke(result)
            }
        }
    }

    /**
     * Only authorization failures are surfaced; unlike add, no permission dialog follows a
     * removal.
     */
    public fun remove(input: MediaContentKmm): Unit = remove(input) { result ->
        if (result.isFailure && result.exceptionOrNull() is AuthoriseException) {
            authorization.trySend(Unit)
        }
    }

    public fun remove(input: MediaContentKmm, onResult: (Result<Unit>) -> Unit) {
        coroutineScope.launch {
            // Passing false clears the wish state for this item.
            val result = repository.changeWishState(input, false)

            // Unlike add, every outcome except an auth failure, including other failures, falls to
            // the else branch and clears the pending item.
            if (result.isFailure && result.exceptionOrNull() is AuthoriseException) {
                // The pending item has no title or filter because remove does not take them.
                tempContentFlow.send(
                    TitledContent(
                        content = input,
                        collectionTitle = null,
                        isFilter = null
                    )
                )
            } else {
                // удаляем добавляемый контент
                tempContentFlow.send(null)
            }

            // As in add, the callback runs on the main thread after the channel send has been
            // received.
            withContext(Dispatchers.Main) {
                onResult.invoke(result)
            }
        }
    }

    /**
     * Suspends until the repository answers; no channel or callback is involved.
     */
    public suspend fun isWish(id: Int): Boolean =
        repository.isWish(id)

    public fun observeStorageChanged(): Flow<Unit> = repository.observeStorageChanged()

    /**
     * Список избранных книг с их состояниями.
     */
    public fun observeWishState(): Flow<List<WishStateModelKmm>> = repository.observeWishState()

    //region Authorization
    /**
     * Наблюдение за необходимостью авторизации на стороне клиента.
     */
    public fun observeAuthorizationEvent(): Flow<Unit> = authorization.receiveAsFlow()
    //endregion

    /**
     * Наблюдение за запросом показать диалог разрешения на уведомления от приложения.
     */
    public fun observePermissionDialogsEvent(): Flow<Unit> = notificationPermissionDialog.receiveAsFlow()


    //region My Wish Book List

    /**
     * Отдает количество книг в избранном.
     */
    public suspend fun getWishBooksCount(): Int = repository.getWishBooksCount()

    /**
     * Обновляет список избранного.
     *
     * @param sendIfEmpty необходимо ли делать запрос на сервер, в случае если контента на клиенте нет
     */
    @Throws(Exception::class)
    public suspend fun updateMyWishList(sendIfEmpty: Boolean = true): Unit = repository.updateMyWishList(sendIfEmpty)

    /**
     * Возвращает список избранного пользователя с заданной сортировкой.
     */
    @Throws(Exception::class)
    public suspend fun getWishList(sortWishBooksModelKmm: SortWishBooksModelKmm): ClientBookListModelKmm? =
        repository.getWishList(sortWishBooksModelKmm)

    /**
     * Удаляет все книги из избранного.
     */
    public suspend fun deleteAll(): Unit = repository.deleteAll()

    //endregion
}
