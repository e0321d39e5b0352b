/*
 * Each collection of this flow starts a separate collection of the source. That collection runs
 * through PagingStateFilterCollector, so only PagingState values reach the caller.
 */
package ru.telvolin.books.feed.ui.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.utils.pagination.PagingState

private class PagingStateFilterFlow(
    private val source: Flow<PagingState<*>>,
) : Flow<PagingState<*>> {
    override suspend fun collect(collector: FlowCollector<PagingState<*>>) {
        source.collect(PagingStateFilterCollector(collector))
    }
}
