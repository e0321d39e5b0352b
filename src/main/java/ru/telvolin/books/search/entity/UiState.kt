/*
 * Sealed set of search screen states: recommendations, query results, network error and search
 * start.
 */
package ru.telvolin.books.search.entity

import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.search.widget.result.ChipFlowData
import ru.telvolin.books.ui.compose.entity.VerticalCatalogUIEntity

sealed class UiState {

    data class Empty(val recommendedList: List<VerticalCatalogUIEntity.Data>) : UiState()

    data class ResultQuerySearchState(
        val chipFlowDataState: WidgetState<ChipFlowData>,
        val contentBlockState: WidgetState<List<BlockData>>
    ) :
        UiState()

    /**
     * Error is not a data class, so two errors with the same type are not equal.
     */
    class Error(val networkErrorType: NetworkErrorType) : UiState()

    data object StartSearchState : UiState()

}
