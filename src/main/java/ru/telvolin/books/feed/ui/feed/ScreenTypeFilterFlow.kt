/*
 * Filters a paged feed stream by screen type. Collecting this flow collects the source through
 * ScreenTypeFilterCollector, so pages reach the caller only while the view model reports the All
 * screen.
 */
package ru.telvolin.books.feed.ui.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.feed.entity.FeedModel

private class ScreenTypeFilterFlow(
    private val source: Flow<PagingState<List<FeedModel>>>,
    private val viewModel: FeedViewModel,
) : Flow<PagingState<List<FeedModel>>> {
    override suspend fun collect(collector: FlowCollector<PagingState<List<FeedModel>>>) {
        source.collect(ScreenTypeFilterCollector(collector, viewModel))
    }
}
