/*
 * Builds a book-wish authorise dialog state for each upstream Unit and forwards it downstream,
 * with both dialog buttons wired back into the view model.
 */
package ru.telvolin.books.search.list.cover

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

internal class LoginDialogStateMapper(
    private val collector: FlowCollector<LoginDialogState.Visible>,
    private val model: CoverSearchListViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // New action objects are made on every emission, and each holds only the model reference.
        collector.emit(
            LoginDialogState.createBookWishAuthoriseDialog(
                onLoginClick = LoginClickAction(model),
                onCancelClick = CancelLoginAction(model)
            )
        )
    }
}
