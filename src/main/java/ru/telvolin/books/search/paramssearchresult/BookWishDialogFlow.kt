package ru.telvolin.books.search.paramssearchresult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

/**
 * [Flow], предоставляющий значения [LoginDialogState.Visible],
 * для отображения в ParamsSearchResult при необходимости авторизации пользователя
 * (события авторизации задаются в [flow])
 *
 * @property flow инстанс [Flow] - исходный поток данных
 * @property viewModel [ParamsSearchResultViewModel]
 */
internal class BookWishDialogFlow(
    private val flow: Flow<Unit>,
    private val viewModel: ParamsSearchResultViewModel
) : Flow<LoginDialogState.Visible> {

    /**
     * Every event from the source becomes one Visible dialog state. Collecting again collects the
     * source again.
     */
    override suspend fun collect(collector: FlowCollector<LoginDialogState.Visible>) {
        flow.collect(
            BookWishDialogCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
