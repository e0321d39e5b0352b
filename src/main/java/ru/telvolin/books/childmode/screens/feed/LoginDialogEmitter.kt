/*
 * Last step of the login dialog chain: each visible dialog state it collects is pushed into the
 * view model's mutableLoginDialogState.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

internal class LoginDialogEmitter(
    private val viewModel: ChildFeedViewModel
) : FlowCollector<LoginDialogState.Visible> {
    override suspend fun emit(value: LoginDialogState.Visible) {
        viewModel.mutableLoginDialogState.emit(value)
    }
}
