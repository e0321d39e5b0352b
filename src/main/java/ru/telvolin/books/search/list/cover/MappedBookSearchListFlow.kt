/*
 * A cold Flow adapter that maps the upstream paging flow to BookSearchListData for every
 * collector.
 */
package ru.telvolin.books.search.list.cover

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.ui.compose.entity.BookSearchListData
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

internal class MappedBookSearchListFlow(
    private val flow: Flow<PagingState<List<VerticalCatalogUIEntity.Data>>>,
    private val model: CoverSearchListViewModel
) : Flow<BookSearchListData> {

    override suspend fun collect(collector: FlowCollector<BookSearchListData>) {
        // Each collect subscribes to the upstream flow again and wraps the downstream collector,
        // so mapping happens per emission.
        flow.collect(MappedBookSearchListCollector(collector, model))
    }
}
