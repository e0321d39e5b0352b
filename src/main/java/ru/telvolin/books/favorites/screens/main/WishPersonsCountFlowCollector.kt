/*
 * Turns each nullable counters value into a persons count widget, either with data or empty, and
 * emits it downstream.
 */
package ru.telvolin.books.favorites.screens.main

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.FavoriteCounters
import ru.telvolin.books.favorites.entity.ui.CountWidgetUiEntity

internal class WishPersonsCountFlowCollector(
    private val collector: FlowCollector<CountWidgetUiEntity>,
    private val viewModel: FavoriteViewModel,
) : FlowCollector<FavoriteCounters?> {

    override suspend fun emit(value: FavoriteCounters?) {
        val data = if (value != null) {
            // Only the persons field is read; counters with persons = 3 give Data with count 3.
            CountWidgetUiEntity.Data(
                count = value.persons,
                onClick = WishPersonsCountDataClick(viewModel),
            )
        } else {
            // Null counters give Empty with a separate click handler class, so missing data
            // differs from zero persons.
            CountWidgetUiEntity.Empty(WishPersonsCountEmptyClick(viewModel))
        }
        collector.emit(data)
    }
}
