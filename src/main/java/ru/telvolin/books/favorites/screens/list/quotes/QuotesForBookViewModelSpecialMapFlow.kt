/*
 * Wraps a flow of quotes and tab pairs as a cold flow of screen states. Each collect starts a new
 * collection of the upstream and routes every pair through the special map collector.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.GeneralDataState
import ru.telvolin.books.entity.pojo.quotes.Quote

private class QuotesForBookViewModelSpecialMapFlow(
    private val upstream: Flow<Pair<GeneralDataState<List<Quote>>, FilterTabsState>>,
    private val viewModel: QuotesForBookViewModel,
) : Flow<QuoteScreenState> {
    override suspend fun collect(collector: FlowCollector<QuoteScreenState>) {
        upstream.collect(QuotesForBookViewModelSpecialMapCollector(collector, viewModel))
    }
}
