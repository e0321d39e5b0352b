/*
 * Turns a stream of nullable book lists with counts into angle widget data by collecting the
 * source through a DoneWidgetFlowCollector; nothing is read until collect is called.
 */
package ru.telvolin.books.favorites.screens.main

import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.favorites.entity.ui.AngleWidgetData

internal class DoneWidgetFlow(
    private val flow: Flow<ListInfo<MyContentWithProgress>?>,
    private val viewModel: FavoriteViewModel,
) : Flow<AngleWidgetData> {

    override suspend fun collect(collector: FlowCollector<AngleWidgetData>) {
        // A fresh collector is built on each collection, so separate subscribers never share
        // mapping state.
        flow.collect(DoneWidgetFlowCollector(collector, viewModel))
    }
}
