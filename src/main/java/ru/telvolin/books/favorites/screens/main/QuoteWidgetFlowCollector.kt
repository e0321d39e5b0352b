package ru.telvolin.books.favorites.screens.main

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.favorites.entity.ui.AngleWidgetData
import ru.telvolin.books.favorites.entity.ui.mapQuoteToAngleWidgetUiEntity

class QuoteWidgetFlowCollector(
    private val collector: FlowCollector<AngleWidgetData>,
    private val viewModel: FavoriteViewModel,
) : FlowCollector<List<Quote>> {

    /**
     * Emits exactly one widget value per upstream list, empty lists included; nothing is filtered
     * or skipped here.
     */
    override suspend fun emit(value: List<Quote>) {
        collector.emit(value.mapQuoteToAngleWidgetUiEntity(callback = QuoteWidgetDataStateCallback(viewModel)))
    }
}
