/*
 * Final collector that writes each visible login dialog state into the view model's
 * mutableLoginDialogState, suspending on that emit.
 */
package ru.telvolin.books.author

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

internal class LoginDialogStateCollector(
    private val viewModel: AuthorCardViewModel
) : FlowCollector<LoginDialogState.Visible> {
    override suspend fun emit(value: LoginDialogState.Visible) {
        viewModel.mutableLoginDialogState.emit(value)
    }
}
