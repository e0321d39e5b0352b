package ru.telvolin.books.search.paramssearchresult

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.search.entity.ParamsSearchUiState

/**
 * [FlowCollector], с помощью которого сообщается о новом значении стейта [ParamsSearchUiState],
 * предоставляемого из [ParamsSearchResultViewModel] для отображения в результатах параметрического поиска.
 *
 * @property viewModel [ParamsSearchResultViewModel]
 */
internal class UiStateCollector(
    private val viewModel: ParamsSearchResultViewModel
) : FlowCollector<ParamsSearchUiState> {
    /**
     * Each mapped state is forwarded unchanged to the view model's mutable flow. This collector
     * keeps no state of its own.
     */
    override suspend fun emit(state: ParamsSearchUiState) = viewModel.uiMutableStateFlow.emit(state)
}
