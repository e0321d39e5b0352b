/*
 * Turns a flow of nullable favorite counters into count widget states. Non-null counters become a
 * Data state holding the collections count, while null becomes an Empty state, and both carry a
 * click handler bound to the view model.
 */
package ru.telvolin.books.favorites.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.FavoriteCounters
import ru.telvolin.books.favorites.entity.ui.CountWidgetUiEntity

internal class WishCountsFlow(
    private val flow: Flow<FavoriteCounters?>,
    private val model: FavoriteViewModel
) : Flow<CountWidgetUiEntity> {

    override suspend fun collect(collector: FlowCollector<CountWidgetUiEntity>) {
        flow.collect { value ->
            val data = if (value != null) {
                CountWidgetUiEntity.Data(
                    value.collections,
                    WishCollectionsCountDataClick(model)
                )
            } else {
                CountWidgetUiEntity.Empty(WishCollectionsCountEmptyClick(model))
            }

            collector.emit(data)
        }
    }
}
