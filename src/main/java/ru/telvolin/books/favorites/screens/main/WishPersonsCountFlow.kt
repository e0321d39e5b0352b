/*
 * Exposes a wished persons counter widget stream by collecting nullable favourite counters through
 * a WishPersonsCountFlowCollector.
 */
package ru.telvolin.books.favorites.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.FavoriteCounters
import ru.telvolin.books.favorites.entity.ui.CountWidgetUiEntity

internal class WishPersonsCountFlow(
    private val flow: Flow<FavoriteCounters?>,
    private val viewModel: FavoriteViewModel,
) : Flow<CountWidgetUiEntity> {

    override suspend fun collect(collector: FlowCollector<CountWidgetUiEntity>) {
        // Each collection builds its own collector around the downstream collector.
        flow.collect(WishPersonsCountFlowCollector(collector, viewModel))
    }
}
