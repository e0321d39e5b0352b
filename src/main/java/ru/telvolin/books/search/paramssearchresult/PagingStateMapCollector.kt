/*
 * Turns each paging state into a screen state and passes it downstream. Empty and error states map
 * directly. Init and loaded states build a result screen whose chip row comes from the view
 * model's current chip data. Each incoming value yields exactly one emission, in order.
 */
package ru.telvolin.books.search.paramssearchresult

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.search.entity.ParamsSearchUiState
import ru.telvolin.books.search.entity.WidgetState
import ru.telvolin.books.search.widget.result.ChipFlowData

/**
 * [FlowCollector], с помощью которого сообщается о новых значениях [PagingState]
 * для отображения в UI.
 *
 * @property collector [FlowCollector] значений [ParamsSearchUiState],
 * @property viewModel [ParamsSearchResultViewModel].
 */
internal class PagingStateMapCollector(
    private val collector: FlowCollector<ParamsSearchUiState>,
    private val viewModel: ParamsSearchResultViewModel
) : FlowCollector<PagingState<List<BlockData>>> {
    override suspend fun emit(state: PagingState<List<BlockData>>) {
        // In the Loaded case, missing chip data still counts as Success with an empty
        // ChipFlowData, whereas Init shows it as Loading.
        val paramsSearchUiState = when (state) {
            is PagingState.Empty -> ParamsSearchUiState.Empty(emptyList())
            is PagingState.Error -> ParamsSearchUiState.Error(state.error.toErrorType())
            is PagingState.Init -> {
                // Если данные о чипах уже есть, показываем их, иначе - состояние загрузки
                val chipFlowDataWidgetState = if (viewModel.uiChipDataMutableStateFlow.value != null) {
                    // The value is read a second time, so the empty ChipFlowData fallback covers
                    // it turning null in between.
                    WidgetState.Success(viewModel.uiChipDataMutableStateFlow.value ?: ChipFlowData(emptyList(), 0))
                } else {
                    WidgetState.Loading
                }
                // Init always shows the list as loading; only the chip row can already be filled.
                ParamsSearchUiState.ParamSearchResultState(
                    chipFlowData = chipFlowDataWidgetState,
                    list = WidgetState.Loading
                )
            }
            is PagingState.Loaded -> ParamsSearchUiState.ParamSearchResultState(
                chipFlowData = WidgetState.Success(
                    viewModel.uiChipDataMutableStateFlow.value ?: ChipFlowData(emptyList(), 0)
                ),
                list = WidgetState.Success(
                    state.data
                )
            )
        }
        collector.emit(paramsSearchUiState)
    }
}
