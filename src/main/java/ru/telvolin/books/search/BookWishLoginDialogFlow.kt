/*
 * Maps each source event to a visible book wish login dialog state and emits it downstream.
 */
package ru.telvolin.books.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

/**
 * Формирует элемент состояния диалога из поступающих авторизационных событий с помощью свойств [viewModel].
 */
class BookWishLoginDialogFlow(
    private val sourceFlow: Flow<Unit>,
    private val viewModel: SearchViewModel
) : Flow<LoginDialogState.Visible> {

    override suspend fun collect(collector: FlowCollector<LoginDialogState.Visible>) {
        sourceFlow.collect {
            // Login passes true with WHISH content, and cancel goes to the view model's cancel
            // handler.
            val state = LoginDialogState.createBookWishAuthoriseDialog(
                { viewModel.onLoginClick(true, SearchUiEventContent.WHISH) },
                viewModel::onCancelLoginClick
            )
            // Because this emit runs inside the source's collect, a slow collector holds back the
            // source.
            collector.emit(state)
        }
    }
}
