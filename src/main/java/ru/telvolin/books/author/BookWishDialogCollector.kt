/*
 * For every Unit received, emits a book-wish login dialog whose confirm and cancel actions call
 * back into the same view model.
 */
package ru.telvolin.books.author

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

internal class BookWishDialogCollector(
    private val collector: FlowCollector<LoginDialogState.Visible>,
    private val viewModel: AuthorCardViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // A new dialog and new action objects are built on each emission.
        collector.emit(
            LoginDialogState.createBookWishAuthoriseDialog(
                BookWishGoToLoginAction(viewModel),
                CancelLoginAction(viewModel),
            )
        )
    }
}
