/*
 * Paged-list contract: callers trigger loadNextPage and observe the loading flag and item list as
 * flows.
 */
package ru.telvolin.books.core.utils.pagination

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.SimpleListEntity

@Deprecated("Use PagingService")
public interface PaginationListService<L : SimpleListEntity<T>, T : Any> {
    public val loadingObserver: Flow<Boolean>

    public val dataObserver: Flow<List<T>>

    public suspend fun loadNextPage()
}
