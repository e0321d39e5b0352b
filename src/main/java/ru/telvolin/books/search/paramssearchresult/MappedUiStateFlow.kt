package ru.telvolin.books.search.paramssearchresult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.utils.pagination.PagingState
import ru.telvolin.books.search.entity.BlockData
import ru.telvolin.books.search.entity.ParamsSearchUiState

/**
 * [Flow] значений [ParamsSearchUiState],
 * мапинг из [PagingState] в [ParamsSearchUiState]
 *
 * @property flow инстанс [Flow] значений [PagingState] - исходный поток данных
 * @property viewModel [ParamsSearchResultViewModel]
 */
internal class MappedUiStateFlow(
    private val flow: Flow<PagingState<List<BlockData>>>,
    private val viewModel: ParamsSearchResultViewModel
) : Flow<ParamsSearchUiState> {

    /**
     * Each collect call collects the source flow again through a new mapping collector. Chip data
     * is read as each paging state arrives, not at collect time.
     */
    override suspend fun collect(collector: FlowCollector<ParamsSearchUiState>) {
        flow.collect(
            PagingStateMapCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
