/*
 * Turns every Unit from the wrapped flow into a newly built visible login-dialog state whose
 * buttons call back into the view model.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

internal class LoginDialogVisibleFlow(
    private val flow: Flow<Unit>,
    private val viewModel: QuotesForBookViewModel,
) : Flow<LoginDialogState.Visible> {

    override suspend fun collect(collector: FlowCollector<LoginDialogState.Visible>) {
        flow.collect {
            // A new state is built for each event; confirming calls onLoginClick with true, and
            // cancelling calls onCancelLoginCLick.
            val state = LoginDialogState.createBookWishAuthoriseDialog(
                { viewModel.onLoginClick(true) },
                viewModel::onCancelLoginCLick,
            )
            collector.emit(state)
        }
    }
}
