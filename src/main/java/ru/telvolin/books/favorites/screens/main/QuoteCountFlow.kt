/*
 * Exposes a quote counter widget stream by collecting nullable favourite counters through a
 * QuoteCountFlowCollector.
 */
package ru.telvolin.books.favorites.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.FavoriteCounters
import ru.telvolin.books.favorites.entity.ui.CountWidgetUiEntity

internal class QuoteCountFlow(
    private val flow: Flow<FavoriteCounters?>,
    private val viewModel: FavoriteViewModel,
) : Flow<CountWidgetUiEntity> {

    override suspend fun collect(collector: FlowCollector<CountWidgetUiEntity>) {
        // Each collection gets its own collector, bound to the same view model.
        flow.collect(QuoteCountFlowCollector(collector, viewModel))
    }
}
