/*
 * Decides whether sorting is shown: true once paging has loaded data or come back empty, false
 * before loading starts or after an error.
 */
package ru.telvolin.books.search.list.cover

import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

internal class SortVisibilityChecker {
    suspend operator fun invoke(state: PagingState<List<VerticalCatalogUIEntity.Data>>): Boolean {
        // The when has no else branch, so these four cases must cover every state it can receive.
        return when (state) {
            is PagingState.Loaded, PagingState.Empty -> true
            is PagingState.Error, PagingState.Init -> false
        }
    }
}
