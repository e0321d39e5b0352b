/*
 * Wraps a flow of user book lists so that each list is emitted as angle widget data by an
 * OwnWidgetFlowCollector.
 */
package ru.telvolin.books.favorites.screens.main

import ru.telvolin.books.entity.pojo.book.UserBook
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.favorites.entity.ui.AngleWidgetData

internal class OwnWidgetFlow(
    private val flow: Flow<List<UserBook>>,
    private val viewModel: FavoriteViewModel,
) : Flow<AngleWidgetData> {

    override suspend fun collect(collector: FlowCollector<AngleWidgetData>) {
        // The collector is created per collect call and captures the downstream collector.
        flow.collect(OwnWidgetFlowCollector(collector, viewModel))
    }
}
