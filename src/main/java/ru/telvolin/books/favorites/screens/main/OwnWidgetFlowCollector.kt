package ru.telvolin.books.favorites.screens.main

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.favorites.entity.ui.AngleWidgetData
import ru.telvolin.books.favorites.entity.ui.mapBookToOwnAngleWidgetUiEntity

class OwnWidgetFlowCollector(
    private val collector: FlowCollector<AngleWidgetData>,
    private val viewModel: FavoriteViewModel,
) : FlowCollector<List<Book>> {

    override suspend fun emit(value: List<Book>) {
        // Mapping runs inside the upstream emit call, so a slow mapping delays delivery of the
        // next book list.
        val data = value.mapBookToOwnAngleWidgetUiEntity(callback = OwnWidgetDataStateCallback(viewModel))
        collector.emit(data)
    }
}
