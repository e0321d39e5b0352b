package ru.telvolin.books.search

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.search.entity.UiState
import ru.telvolin.books.search.entity.WidgetState
import ru.telvolin.books.search.widget.result.ChipFlowData

/**
 * Вспомогательный класс для маппинга элементов потока [PagingState] к элементам потока [UiState].
 */
internal class PagingStateToUiStateCollector(
    private val downstream: FlowCollector<UiState>,
    private val viewModel: SearchViewModel
) : FlowCollector<PagingState<List<BlockData>>> {

    /** Универсальный маппинг [PagingState] состояний виджетов в [UiState]. */
    override suspend fun emit(value: PagingState<List<BlockData>>) {
        val wstate = when (value) {
            is PagingState.Empty -> UiState.Empty(listOf())
            is PagingState.Error -> {
                UiState.Error(value.error.toErrorType())
            }
            is PagingState.Init -> {
                // Стейт старта поиска отображается, если строка запроса пустая. Иначе отображаем лоадер результатов,
                // а для чипов - уже полученные данные или лоадер.
                val isSearchMode = viewModel.queryFlow.value
                // This checks isNotEmpty, not isNotBlank, so a query of only spaces shows the
                // result loader instead of the start screen.
                if (isSearchMode.isNotEmpty()) {
                    val chipState =
                        // до получения данных чипов отображается лоадер
                        if (viewModel.uiChipDataMutableStateFlow.value != null) {
                            // The chip value is read twice, so the empty fallback covers a null
                            // seen on the second read.
                            WidgetState.Success(viewModel.uiChipDataMutableStateFlow.value ?: ChipFlowData(emptyList(), 0))
                        } else {
                            WidgetState.Loading
                        }
                    UiState.ResultQuerySearchState(chipState, WidgetState.Loading)
                } else {
                    UiState.StartSearchState
                }
            }
            is PagingState.Loaded -> {
                val data = value.data
                // Without chip data yet, chips show an empty list with zero rather than a loader.
                UiState.ResultQuerySearchState(
                    WidgetState.Success(
                        viewModel.uiChipDataMutableStateFlow.value ?: ChipFlowData(emptyList(), 0)
                    ),
                    WidgetState.Success(data)
                )
            }
        }
        // Every paging state produces exactly one UI state.
        downstream.emit(wstate)
    }
}
