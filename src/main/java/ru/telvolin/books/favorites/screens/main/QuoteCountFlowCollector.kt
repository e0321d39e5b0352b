/*
 * Turns each nullable counters value into a count widget, either with data or empty, and emits it
 * downstream.
 */
package ru.telvolin.books.favorites.screens.main

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.FavoriteCounters
import ru.telvolin.books.favorites.entity.ui.CountWidgetUiEntity

internal class QuoteCountFlowCollector(
    private val collector: FlowCollector<CountWidgetUiEntity>,
    private val viewModel: FavoriteViewModel,
) : FlowCollector<FavoriteCounters?> {

    override suspend fun emit(value: FavoriteCounters?) {
        val data = if (value != null) {
            // Only the quotes field is read; counters with quotes = 5 give Data with count 5.
            CountWidgetUiEntity.Data(
                count = value.quotes,
                onClick = QuoteCountBooksClick(viewModel),
            )
        } else {
            // Null counters yield Empty rather than a zero count, so missing data stays distinct
            // from zero quotes.
            CountWidgetUiEntity.Empty(QuoteCountBooksClickCopy(viewModel))
        }
        collector.emit(data)
    }
}
