package ru.telvolin.books.octopus.connector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.octopus.entity.kmm.content.MediaContentKmm
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateModelKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientBookListModelKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.TitledContent
import ru.telvolin.books.octopus.processor.state.AuthoriseException
import ru.telvolin.books.octopus.repository.ChildWishContentRepository

class ChildWishContentConnector(
    private val coroutineScope: CoroutineScope,
    private val repository: ChildWishContentRepository,
) {
    /**
     * Rendezvous channel with no buffer, so send suspends until a collector takes the event.
     * Through receiveAsFlow each event goes to only one collector.
     */
    private val eventFlow = Channel<WishContentEvent>()
    /**
     * trySend on this unbuffered channel succeeds only if a collector is already waiting.
     * Otherwise the authorization signal is dropped, not queued.
     */
    private val authorization = Channel<Unit>()
    /**
     * Holds the content whose add failed for lack of authorization, so it can be retried later. A
     * null value clears it after a successful add.
     */
    private val tempContentFlow = Channel<TitledContent<MediaContentKmm>?>()

    fun observeEvents(): Flow<WishContentEvent> = eventFlow.receiveAsFlow()

    internal fun observeTempContent(): Flow<TitledContent<MediaContentKmm>?> = tempContentFlow.receiveAsFlow()

    /**
     * Используется для добавления медиаконтента в "хочу послушать".
     *
     * @param input медиаконтент
     */
    fun add(input: MediaContentKmm) {
        addContent(input, null, null)
    }

    /**
     * Используется для добавления медиаконтента в "хочу послушать" с названием коллекции.
     *
     * @param input медиаконтент
     * @param collectionTitle название коллекции
     */
    fun add(input: MediaContentKmm, collectionTitle: String?) {
        addContent(input, collectionTitle, null)
    }

    /**
     * Используется для добавления медиаконтента в "хочу послушать" с названием коллекции и признаком фильтра.
     *
     * @param input медиаконтент
     * @param collectionTitle название коллекции
     * @param isFilter признак фильтра
     */
    fun add(input: MediaContentKmm, collectionTitle: String?, isFilter: Boolean?) {
        addContent(input, collectionTitle, isFilter)
    }

    /**
     * Используется для добавления медиаконтента в "хочу послушать" с обработкой результата действия.
     * Результат запроса передаётся в onResult на главном потоке.
     *
     * @param input медиаконтент
     * @param onResult callback обработки результата действия
     */
    fun add(input: MediaContentKmm, onResult: (Result<Unit>) -> Unit) {
        addContent(input, null, null, onResult)
    }

    /**
     * Используется для добавления медиаконтента в "хочу послушать" с названием коллекции с обработкой результата действия.
     * Результат запроса передаётся в onResult на главном потоке.
     *
     * @param input медиаконтент
     * @param collectionTitle название коллекции
     * @param onResult callback обработки результата действия
     */
    fun add(
        input: MediaContentKmm,
        collectionTitle: String?,
        onResult: (Result<Unit>) -> Unit,
    ) {
        addContent(input, collectionTitle, null, onResult)
    }

    /**
     * Используется для добавления медиаконтента в "хочу послушать" с названием коллекции
     * и признаком фильтра с обработкой результата действия.
     * Результат запроса передаётся в onResult на главном потоке.
     *
     * @param input медиаконтент
     * @param collectionTitle название коллекции
     * @param isFilter признак фильтра
     * @param onResult callback обработки результата действия
     */
    fun add(input: MediaContentKmm, collectionTitle: String?, isFilter: Boolean?, onResult: (Result<Unit>) -> Unit) {
        addContent(input, collectionTitle, isFilter, onResult)
    }

    /**
     * Overload used when the caller passes no callback. Only an authorization failure has a
     * visible effect; any other failure is ignored.
     */
    private fun addContent(input: MediaContentKmm, collectionTitle: String?, isFilter: Boolean?) = addContent(
        input = input,
        collectionTitle = collectionTitle,
        isFilter = isFilter,
        onResult = { response ->
            if (response.isFailure && response.exceptionOrNull() is AuthoriseException) {
                authorization.trySend(Unit)
            }
        },
    )

    private fun addContent(
        input: MediaContentKmm,
        collectionTitle: String?,
        isFilter: Boolean?,
        onResult: (Result<Unit>) -> Unit,
    ) {
        // The call returns at once. Completion order between concurrent adds is not fixed.
        coroutineScope.launch(Dispatchers.IO) {
            val response = repository.changeWishState(input, true)
            when {
                // On an authorization failure the content is parked here before onResult runs. The
                // default callback then raises the authorization event, so a collector sees the
                // pending content first. Failures of other types send nothing here and only reach
                // onResult.
                response.isFailure && response.exceptionOrNull() is AuthoriseException ->
                    tempContentFlow.send(TitledContent(input, collectionTitle, isFilter))

                response.isSuccess -> {
                    // Both sends suspend until collected. onResult therefore runs only after
                    // observers of events and temp content have received them.
                    eventFlow.send(WishContentEvent.SuccessAddEvent(input, collectionTitle, isFilter))
                    // Clears any content parked by an earlier unauthorized attempt once an add
                    // goes through.
                    tempContentFlow.send(null)
                }
            }
            // Callbacks always run on the main dispatcher, after the repository call completes on
            // IO.
            withContext(Dispatchers.Main) {
                onResult(response)
            }
        }
    }

    /**
     * Используется для удаления медиаконтента из "хочу послушать".
     *
     * @param input медиаконтент
     */
    fun remove(input: MediaContentKmm) {
        // Unlike add, an unauthorized remove only raises the authorization event. It parks no
        // content for a retry.
        remove(input) { response ->
            if (response.isFailure && response.exceptionOrNull() is AuthoriseException) {
                authorization.trySend(Unit)
            }
        }
    }

    /**
     * Используется для удаления медиаконтента из "хочу послушать" с обработкой результата действия.
     * Результат запроса передаётся в onResult на главном потоке.
     *
     * @param input медиаконтент
     * @param onResult callback обработки результата действия
     */
    fun remove(input: MediaContentKmm, onResult: (Result<Unit>) -> Unit) {
        coroutineScope.launch(Dispatchers.IO) {
            // The false flag marks removal. add passes true through the same repository call.
            val response = repository.changeWishState(input, false)
            withContext(Dispatchers.Main) {
                onResult(response)
            }

        }
    }

    /**
     * Эта функция используется для проверки, находится ли медиаконтент в списке "хочу послушать".
     *
     * @param id Id медиаконтента.
     *
     * @return Возвращает true, если медиаконтент находится в списке "хочу послушать".
     */
    suspend fun isWish(id: Int): Boolean {
        return repository.isWish(id)
    }

    /**
     * Эта функция используется для отслеживания изменения хранилища "хочу послушать".
     */
    fun observeStorageChanged(): Flow<Unit> {
        return repository.observeStorageChanged()
    }

    /**
     * Эта функция используется для отслеживания состояния медиаконтента в списке "хочу послушать".
     *
     * @return Возвращает [Flow] с состояниями медиаконтентов в списке "хочу послушать".
     */
    fun observeWishState(): Flow<List<WishStateModelKmm>> {
        return repository.observeWishState()
    }

    /**
     * Используется для отслеживания события необходимости авторизации.
     *
     * @return Возвращает [Flow], когда требуется авторизация.
     */
    fun observeAuthorizationEvent(): Flow<Unit> = authorization.receiveAsFlow()

    /**
     * Возвращает количество книг в "хочу послушать".
     *
     * @return количество книг
     */
    suspend fun getWishBooksCount(): Int {
        return repository.getWishBooksCount()
    }

    /**
     * Обновляет список "хочу послушать".
     */
    @Throws(Exception::class)
    suspend fun updateMyWishList(sendIfEmpty: Boolean = true) {
        repository.updateMyWishList(sendIfEmpty)
    }

    /**
     * Возвращает список медиаконтентов хочу послушать
     *
     * @param page страница списка для отображения
     * @param count размер списка 200 по умолчанию
     */
    @Throws(Exception::class)
    suspend fun getWishList(page: Int, count: Int = 200): ClientBookListModelKmm? {
        // Passed as-is to the repository. With the default, a page holds up to 200 items.
        return repository.getWishList(page, count)
    }

    /**
     * Позволяет очистить список "хочу послушать"
     */
    suspend fun deleteAll() {
        repository.deleteAll()
    }
}
