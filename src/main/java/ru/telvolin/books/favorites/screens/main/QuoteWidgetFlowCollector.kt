/*
 * Maps each list of quote books to angle widget data and emits the result downstream without
 * buffering.
 */
package ru.telvolin.books.favorites.screens.main

import ru.telvolin.books.entity.pojo.quotes.QuotesBook
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.favorites.entity.ui.AngleWidgetData
import ru.telvolin.books.favorites.entity.ui.mapQuoteToAngleWidgetUiEntity

internal class QuoteWidgetFlowCollector(
    private val collector: FlowCollector<AngleWidgetData>,
    private val viewModel: FavoriteViewModel,
) : FlowCollector<List<QuotesBook>> {

    override suspend fun emit(value: List<QuotesBook>) {
        // No null or empty branch: empty lists are handed to the mapper as they are, and a click
        // handler is attached on every emission.
        collector.emit(value.mapQuoteToAngleWidgetUiEntity(onClick = QuoteBooksClick(viewModel)))
    }
}
