/*
 * Converts each upstream book list with its total into one angle widget value and passes it on,
 * choosing between a populated widget and an empty placeholder.
 */
package ru.telvolin.books.favorites.screens.main

import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.favorites.entity.ui.AngleWidgetData
import ru.telvolin.books.favorites.entity.ui.AngleWidgetWithCountUiEntity
import ru.telvolin.books.favorites.entity.ui.mapBookToAngleWidgetUiEntity

internal class DoneWidgetFlowCollector(
    private val collector: FlowCollector<AngleWidgetData>,
    private val viewModel: FavoriteViewModel,
) : FlowCollector<ListInfo<MyContentWithProgress>?> {

    override suspend fun emit(value: ListInfo<MyContentWithProgress>?) {
        // Falls back to the empty widget when there is no info or no list
        val data = value?.list?.let { bookList ->
            bookList.mapBookToAngleWidgetUiEntity(
                bookCount = value.count,
                onClick = DoneWidgetEndedBooksClick(viewModel),
            )
        } ?: AngleWidgetWithCountUiEntity.Empty(DoneWidgetEndedBooksClickCopy(viewModel))
        // Exactly one widget is emitted per upstream value, null values included.
        collector.emit(data)
    }
}
