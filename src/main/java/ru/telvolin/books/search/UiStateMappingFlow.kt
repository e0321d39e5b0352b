package ru.telvolin.books.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.search.entity.UiState

/**
 * Класс, который маппит элементы потока пагинированных данных [PagingState] к [UiState].
 *
 * @param upstream поток пагинированных данных
 */
class UiStateMappingFlow constructor(
    private val upstream: Flow<PagingState<List<BlockData>>>,
    private val viewModel: SearchViewModel,
) : Flow<UiState> {

    /**
     * Здесь мы вызываем чтение из пагинированного источника данных и маппим полученные результаты в UI стейт.
     */
    override suspend fun collect(collector: FlowCollector<UiState>) {
        // Each collect starts a new upstream collection with its own mapping collector, so mapping
        // runs once per subscriber.
        upstream.collect(PagingStateToUiStateCollector(collector, viewModel))
    }
}
