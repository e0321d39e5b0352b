/*
 * Maps each list of user books to angle widget data and emits it downstream, one output per input.
 */
package ru.telvolin.books.favorites.screens.main

import ru.telvolin.books.entity.pojo.book.UserBook
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.favorites.entity.ui.AngleWidgetData
import ru.telvolin.books.favorites.entity.ui.mapBookToOwnAngleWidgetUiEntity

internal class OwnWidgetFlowCollector(
    private val collector: FlowCollector<AngleWidgetData>,
    private val viewModel: FavoriteViewModel,
) : FlowCollector<List<UserBook>> {

    override suspend fun emit(value: List<UserBook>) {
        // There is no null or empty branch here, so an empty list goes straight to the mapper, and
        // whatever it returns is emitted.
        val data = value.mapBookToOwnAngleWidgetUiEntity(onClick = OwnBooksClick(viewModel))
        collector.emit(data)
    }
}
