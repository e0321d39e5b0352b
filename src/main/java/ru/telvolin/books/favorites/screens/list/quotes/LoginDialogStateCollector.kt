/*
 * Pushes each visible login-dialog state it receives into the view model's
 * mutableLoginDialogState, returning once that emit returns.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

internal class LoginDialogStateCollector(private val viewModel: QuotesForBookViewModel) :
    FlowCollector<LoginDialogState.Visible> {

    override suspend fun emit(value: LoginDialogState.Visible) {
        viewModel.mutableLoginDialogState.emit(value)
    }
}
