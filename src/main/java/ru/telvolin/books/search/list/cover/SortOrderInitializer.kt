/*
 * Suspend handler that calls the view model's initRequest each time it receives a sort order.
 */
package ru.telvolin.books.search.list.cover

import ru.telvolin.books.entity.pojo.search.SearchSortOrder

internal class SortOrderInitializer(
    private val model: CoverSearchListViewModel
) {
    suspend operator fun invoke(order: SearchSortOrder) {
        model.initRequest()
    }
}
