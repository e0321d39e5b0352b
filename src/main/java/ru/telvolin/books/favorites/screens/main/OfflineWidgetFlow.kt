/*
 * Adapts a flow of content lists into a flow of angle widget data by mapping each emitted list
 * with mapBookToAngleWidgetUiEntity. The click handler attached to each mapped item is bound to
 * the favorites view model.
 */
package ru.telvolin.books.favorites.screens.main

import ru.telvolin.books.entity.pojo.book.MyContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.favorites.entity.ui.AngleWidgetData
import ru.telvolin.books.favorites.entity.ui.mapBookToAngleWidgetUiEntity

internal class OfflineWidgetFlow(
    private val flow: Flow<List<MyContent>>,
    private val model: FavoriteViewModel
) : Flow<AngleWidgetData> {

    override suspend fun collect(collector: FlowCollector<AngleWidgetData>) {
        // The wrapper is cold: each collector re-collects the upstream flow and gets exactly one
        // mapped item per upstream list, each with a fresh click object.
        flow.collect { value ->
            // The count parameter keeps its default value
            collector.emit(
                value.mapBookToAngleWidgetUiEntity(
                    onClick = OfflineBooksClick(model),
                )
            )
        }
    }
}
