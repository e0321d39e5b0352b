/*
 * Gathers pages of list results from a suspend request into one growing list and publishes each
 * step as a DataStatus through a shared CachedStatusData. setRequest stores the request and resets
 * all state. Each loadNextPage then runs loadData, which fetches the current page on the IO
 * dispatcher, appends its items, advances the page and emits Success with the merged list. An
 * empty page or an HTTP 404 marks the data as fully loaded, and later loadNextPage calls do
 * nothing until the next reset. Subclasses can hook into onGetRequest and override reset.
 */
package ru.telvolin.books.core.utils.pagination

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import ru.telvolin.books.core.utils.NetworkExceptionProvider
import ru.telvolin.books.core.utils.data.CachedStatusData
import ru.telvolin.books.core.utils.data.DataStatus
import ru.telvolin.books.entity.pojo.SimpleListEntity

/**
 * @property request запрос, переданный в функцию setRequest()
 */
@Deprecated("Use PagingService")
@StabilityInferred(parameters = 0)
public open class PaginationService<L : SimpleListEntity<T>, T : Any>(
    private val networkExceptionProvider: NetworkExceptionProvider,
) : PaginationListService<L, T> {
    /**
     * Single source of status for observe and every derived flow; its loading state also keeps
     * loadNextPage from starting a second load while one is running.
     */
    private val cachedStatusData = CachedStatusData<L>()
    private var data: MutableList<T> = mutableListOf()

    /**
     * Zero-based page index passed to the request; it is advanced only after a non-empty page.
     */
    internal var page: Int = 0

    internal var request: (suspend (Int) -> L?)? = null
    private var fullDataLoaded: Boolean = false

    public fun observe(): StateFlow<DataStatus<L>> = cachedStatusData.observe()

    private suspend fun loadData(): Unit = supervisorScope {
        val previous = cachedStatusData.observe().value
        try {
            cachedStatusData.changeStatus(DataStatus.Loading())
            val newData = withContext(Dispatchers.IO) {
                val localRequest = request
                if (localRequest != null) localRequest(page) else null
            } ?: run {
                cachedStatusData.changeStatus(previous)
                return@supervisorScope
            }

            onGetRequest(newData)

            data.addAll(newData.getList())

            if (newData.getList().isEmpty()) {
                fullDataLoaded = true
            } else {
                page++
            }
            // The response object carries the whole accumulated list, so pages of 20 and 20 items
            // emit one Success holding 40.
            newData.setList(data)

            cachedStatusData.changeStatus(DataStatus.Success(newData))
            if (fullDataLoaded) {
                setFullDataLoaded()
            }
        } catch (ex: Exception) {
            val error = networkExceptionProvider.provideHttpException(ex)
            // 404 означает, что страниц больше нет
            if (error?.code == 404) {
                cachedStatusData.changeStatus(previous)
                setFullDataLoaded()
            } else {
                cachedStatusData.changeStatus(DataStatus.Error(ex))
            }
        }
    }

    /**
     * Возникает при получении результатов работы функции [request]
     */
    protected open suspend fun onGetRequest(newData: L): Unit = Unit

    private fun setFullDataLoaded() {
        fullDataLoaded = true
        // Reaching the end with nothing gathered is reported as an EmptyPaginationException error
        // rather than as an empty Success.
        if (data.isEmpty()) {
            cachedStatusData.changeStatus(DataStatus.Error(EmptyPaginationException()))
        }
    }

    override suspend fun loadNextPage() {
        if (!cachedStatusData.isLoading() && !fullDataLoaded) {
            loadData()
        }
    }

    public open suspend fun setRequest(request: suspend (Int) -> L?) {
        this.request = request
        reset()
    }

    override val dataObserver: Flow<List<T>> get() {
        return observe().mapNotNull { dataStatus -> dataStatus.data()?.getList() }
    }

    public fun getErrorObserver(): Flow<Throwable> {
        return observe().mapNotNull { dataStatus -> dataStatus.error() }
    }

    override val loadingObserver: Flow<Boolean> get() {
        return observe().map { dataStatus ->
            dataStatus.isLoading()
        }
    }

    protected open suspend fun reset() {
        fullDataLoaded = false
        page = 0
        data.clear()
        cachedStatusData.clear()
    }
}
