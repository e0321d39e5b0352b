/*
 * Maps each Unit signal to a new visible author-wish login dialog whose authorise and cancel
 * actions call back into the same view model.
 */
package ru.telvolin.books.author

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

internal class LoginDialogMapCollector(
    private val collector: FlowCollector<LoginDialogState.Visible>,
    private val viewModel: AuthorCardViewModel
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // A fresh dialog is built per event, since the Unit value carries no data.
        val visible = LoginDialogState.createAuthorWishAuthoriseDialog(
            AuthoriseWishGoToLoginAction(viewModel),
            CancelLoginAction(viewModel)
        )

        // Suspends until downstream handles the dialog, so upstream waits as well.
        collector.emit(visible)
    }
}
