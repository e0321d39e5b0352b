/*
 * Loads a list page by page through a suspend request function and publishes the accumulated
 * result as a paging state flow. init resets the page counter, cached state and end flag, then
 * fetches page 0, while each later loadNextPage appends the next page unless a load is marked in
 * progress or the end was reached. The page number, end flag and cached state are mutable fields
 * shared by every call. An empty page or a 404 error marks the end of the list, and any other
 * exception becomes an error state.
 */
package ru.telvolin.books.core.utils.pagination

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import ru.telvolin.books.core.utils.NetworkExceptionProvider

/**
 * Сервис для получения данных с помощью пагинации.
 * @param request функция, которой по номеру страницы мы получаем нужную страницу данных.
 */
public class PagingService<T>(
    private val networkExceptionProvider: NetworkExceptionProvider,
    private val dispatcher: CoroutineDispatcher,
    private val request: suspend (page: Int) -> List<T>,
) {

    /**
     * Secondary constructor that runs every request on Dispatchers.IO.
     */
    public constructor(
        networkExceptionProvider: NetworkExceptionProvider,
        request: suspend (page: Int) -> List<T>
    ) : this(networkExceptionProvider, Dispatchers.IO, request)

    /**
     * Index of the next page to request; it starts at 0 and grows by one only after a non-empty
     * response.
     */
    private var page: Int = 0

    /**
     * Set once an empty page or a 404 arrives, and it stops loadNextPage from loading until clear
     * resets it.
     */
    private var fullDataLoaded = false

    private val cachedStatusData = CachedPagingState<List<T>>()

    /**
     * Получить данные.
     */
    public fun getData(): List<T> {
        return getData(cachedStatusData)
    }

    /**
     * @return stateFlow на котором наблюдается состояние сервиса.
     */
    public fun observe(): StateFlow<PagingState<List<T>>> {
        return cachedStatusData.observe()
    }

    /**
     * Устанавливает заранее загруженный лист.
     */
    public fun setList(list: List<T>) {
        setLoaded(list)
    }

    /**
     * Запустить первоначальную загрузку контента.
     */
    public suspend fun init() {
        clear()
        loadData()
    }

    /**
     * Очистить данные.
     */
    public fun clear() {
        page = 0
        cachedStatusData.clear()
        fullDataLoaded = false
    }

    /**
     * Загрузить следующую страницу.
     */
    public suspend fun loadNextPage() {
        if (!cachedStatusData.isLoading && !fullDataLoaded) {
            loadData()
        }
    }

    private suspend fun loadData() {
        supervisorScope {
            try {
                cachedStatusData.setLoading()

                val responseData = withContext(dispatcher) {
                    request(page)
                }

                // Example: page 0 returns 20 items, so page becomes 1 and the list holds 20; page
                // 1 then returns nothing, so the end flag is set and the same 20 cached items are
                // published again as loaded.
                if (responseData.isEmpty()) {
                    fullDataLoaded = true
                } else {
                    page++
                }

                if (fullDataLoaded) {
                    val cachedData = getData(cachedStatusData)
                    if (cachedData.isEmpty()) {
                        cachedStatusData.setLoadedEmpty()
                    } else {
                        cachedStatusData.setLoaded(cachedData)
                    }
                } else {
                    // Appends the new page to what is cached, so pages accumulate in request
                    // order.
                    setLoaded(getData(cachedStatusData).plus(responseData))
                }
            } catch (e: Exception) {
                val exception = networkExceptionProvider.provideHttpException(e)

                // A 404 is treated as the end of the list rather than as a failure.
                if (exception?.code == 404) {
                    fullDataLoaded = true
                    setLoaded(getData(cachedStatusData))
                    cachedStatusData.setLoadedEmpty()
                } else {
                    cachedStatusData.setError(e)
                }
            }
        }
    }

    /**
     * Empty lists are ignored, so setList with an empty list leaves the state unchanged.
     */
    private fun setLoaded(data: List<T>) {
        if (data.isNotEmpty()) {
            cachedStatusData.setLoaded(data)
        }
    }

    /**
     * Falls back to an empty list when the cached state holds no data.
     */
    private fun <T> getData(dataCachedStatus: CachedPagingState<List<T>>): List<T> {
        return dataCachedStatus.data() ?: emptyList()
    }
}
