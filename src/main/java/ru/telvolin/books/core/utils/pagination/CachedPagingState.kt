/*
 * Maps paging events to PagingState values held in a CachedDataState, picking each state by
 * whether cashedData is null. Errors and reloads keep existing data shown as Loaded with a flag
 * instead of hiding it.
 */
package ru.telvolin.books.core.utils.pagination

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.core.utils.data.CachedDataState

public class CachedPagingState<T : Any>(
    pagingState: PagingState<T> = PagingState.Init
) {
    private val cachedData: CachedDataState<T, PagingState<T>> = CachedDataState(pagingState)

    public fun setError(error: Throwable) {
        val data = cachedData.cashedData
        if (data == null) {
            changeStatus(PagingState.Error(error))
        } else {
            changeStatus(PagingState.Loaded(data, error = error))
        }
    }

    public fun setLoaded(data: T) {
        changeStatus(PagingState.Loaded(data))
    }

    public fun setLoadedEmpty() {
        // Switches to Empty only when nothing is cached or the cached value is an empty List; any
        // other cached value leaves the state unchanged.
        when (val data = cachedData.cashedData) {
            null -> changeStatus(PagingState.Empty)
            is List<*> -> {
                if (data.isEmpty())
                    changeStatus(PagingState.Empty)
            }
        }
    }

    public fun setLoading() {
        val data = cachedData.cashedData
        if (data != null)
            changeStatus(PagingState.Loaded(data, loading = true))
        else
            changeStatus(PagingState.Init)
    }

    private fun changeStatus(pagingState: PagingState<T>) {
        cachedData.changeStatus(pagingState)
    }

    public fun observe(): StateFlow<PagingState<T>> = cachedData.observe()

    public fun data(): T? = cachedData.data()

    /**
     * Only Loaded can report true, so a first load, which setLoading shows as Init, reads as not
     * loading.
     */
    public val isLoading: Boolean
        get() = when (val state = cachedData.getState()) {
            is PagingState.Init,
            is PagingState.Error -> false
            is PagingState.Loaded -> state.loading
            is PagingState.Empty -> false
        }

    public fun clear() {
        cachedData.clear()
        changeStatus(PagingState.Init)
    }
}
