/*
 * Adapts a stream of quotes-state and tab-state pairs into screen states: each pair is split,
 * passed to the view model's toScreenState, and the result is emitted downstream.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.GeneralDataState
import ru.telvolin.books.entity.pojo.quotes.Quote

internal class QuotesForBookViewModelSpecialMapCollector<T>(
    private val collector: FlowCollector<QuoteScreenState>,
    private val viewModel: QuotesForBookViewModel,
) : FlowCollector<T> {
    
    override suspend fun emit(it: T) {
        // Each value must be a Pair; any other type throws ClassCastException here.
        val (quotesState, tabsData) = it as Pair<GeneralDataState<List<Quote>>, FilterTabsState>
        collector.emit(with(viewModel) { quotesState.toScreenState(tabsData) })
    }
}
