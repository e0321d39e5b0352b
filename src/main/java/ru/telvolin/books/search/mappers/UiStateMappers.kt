package ru.telvolin.books.search.mappers

import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.search.entity.ParamsSearchUiState
import ru.telvolin.books.search.entity.WidgetState
import ru.telvolin.books.search.widget.result.ChipFlowData

/**
 * Maps one paging state of the params search to its screen state. chipFlowData is the chip row
 * as it stands now: while the first page loads and no row exists yet the chips show a loader;
 * once results are loaded a missing row shows as an empty one.
 */
internal fun PagingState<List<BlockData>>.mapToUiState(chipFlowData: ChipFlowData?): ParamsSearchUiState =
    when (this) {
        is PagingState.Init -> ParamsSearchUiState.ParamSearchResultState(
            chipFlowData = chipFlowData?.let { WidgetState.Success(it) } ?: WidgetState.Loading,
            list = WidgetState.Loading,
        )
        is PagingState.Error -> ParamsSearchUiState.Error(error.toErrorType())
        is PagingState.Empty -> ParamsSearchUiState.Empty(recommendedList = emptyList())
        is PagingState.Loaded -> ParamsSearchUiState.ParamSearchResultState(
            chipFlowData = WidgetState.Success(chipFlowData ?: ChipFlowData(emptyList(), 0)),
            list = WidgetState.Success(data),
        )
    }
