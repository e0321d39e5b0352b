package ru.telvolin.books.favorites.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.favorites.entity.ui.AngleWidgetData

/**
 * Adapts the book list flow into widget data; every collect re-collects the upstream flow.
 */
class OwnWidgetFlow(
    private val flow: Flow<List<Book>>,
    private val viewModel: FavoriteViewModel,
) : Flow<AngleWidgetData> {

    override suspend fun collect(collector: FlowCollector<AngleWidgetData>) {
        flow.collect(OwnWidgetFlowCollector(collector, viewModel))
    }
}
