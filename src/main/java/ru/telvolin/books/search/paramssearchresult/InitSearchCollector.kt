package ru.telvolin.books.search.paramssearchresult

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector], с помощью которого сообщается о событии необходимости инициации поиска
 */
internal class InitSearchCollector(
    private val viewModel: ParamsSearchResultViewModel,
) : FlowCollector<Boolean> {
    /**
     * The value is ignored, so every emission, true or false, starts a search.
     */
    override suspend fun emit(value: Boolean) = viewModel.initSearch()
}
