/*
 * Used by LoginDialogMappingFlow; the Unit value carries nothing, so every event yields the same
 * kind of dialog.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

// Turns each authorization event into a visible login dialog state.
internal class LoginDialogMappingCollector(
    private val collector: FlowCollector<LoginDialogState.Visible>,
    private val viewModel: ChildFeedViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // New callbacks are made per event: confirm goes to login, cancel runs the cancel handler.
        collector.emit(
            LoginDialogState.createBookWishAuthoriseDialog(
                GoToLoginAction(viewModel),
                CancelLoginDialogAction(viewModel)
            )
        )
    }
}
