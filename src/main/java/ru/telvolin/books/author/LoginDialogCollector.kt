/*
 * Pushes every login dialog state it collects into the view model's mutable login dialog state,
 * suspending until that emit returns.
 */
package ru.telvolin.books.author

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

internal class LoginDialogCollector(private val viewModel: AuthorCardViewModel) : FlowCollector<LoginDialogState.Visible> {
    override suspend fun emit(value: LoginDialogState.Visible) {
        viewModel.mutableLoginDialogState.emit(value)
    }
}
