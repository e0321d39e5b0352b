/*
 * Adapts a flow of quote book lists into angle widget data by collecting it with a
 * QuoteWidgetFlowCollector.
 */
package ru.telvolin.books.favorites.screens.main

import ru.telvolin.books.entity.pojo.quotes.QuotesBook
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.favorites.entity.ui.AngleWidgetData

internal class QuoteWidgetFlow(
    private val flow: Flow<List<QuotesBook>>,
    private val viewModel: FavoriteViewModel,
) : Flow<AngleWidgetData> {

    override suspend fun collect(collector: FlowCollector<AngleWidgetData>) {
        // A new collector wraps the downstream collector on every collect call.
        flow.collect(QuoteWidgetFlowCollector(collector, viewModel))
    }
}
