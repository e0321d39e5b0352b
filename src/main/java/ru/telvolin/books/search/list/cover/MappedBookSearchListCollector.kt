/*
 * Turns each paging state from an upstream flow into a BookSearchListData and passes it to the
 * downstream collector. Each emit reads the view model's current search params, filter state and
 * subtitle, so every result shows those values as they are at that emission, not as they were when
 * collection began.
 */
package ru.telvolin.books.search.list.cover

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.ui.compose.entity.BookSearchListData
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity
import ru.telvolin.books.ui.compose.entity.FilterAccessUiEntity
import ru.telvolin.books.ui.compose.entity.PagingStateUI

internal class MappedBookSearchListCollector(
    private val collector: FlowCollector<BookSearchListData>,
    private val model: CoverSearchListViewModel
) : FlowCollector<PagingState<List<VerticalCatalogUIEntity.Data>>> {

    override suspend fun emit(value: PagingState<List<VerticalCatalogUIEntity.Data>>) {
        val title = model.coverSearchListParams.title
        val coverType = model.coverSearchListParams.coverType
        // Each PagingState variant maps to its PagingStateUI twin. Loaded carries data, error and
        // the loading flag together, so one state can hold rows alongside an error or progress.
        val result = when (value) {
            is PagingState.Loaded -> PagingStateUI.Loaded(value.data, value.error, value.loading)
            is PagingState.Init -> PagingStateUI.Init()
            is PagingState.Empty -> PagingStateUI.Empty()
            is PagingState.Error -> PagingStateUI.Error(value.error)
        }
        // The click lambda captures the model and sends every filter click back to onFilterClick.
        val filterState = FilterAccessUiEntity.Data(model.filterMutableState.value, onClickFilter = {
            model.onFilterClick(it)
        })

        // totalCount casts subTitle.value to Number. A non-numeric value throws ClassCastException
        // here, and a fractional one is truncated, so 12.7 becomes 12.
        val data = BookSearchListData(
            title = title,
            coverType = coverType,
            status = result,
            filterAccess = filterState,
            totalCount = (model.subTitle.value as Number).toInt()
        )
        collector.emit(data)
    }
}
