/*
 * Forwards each visible login dialog state to the view model's mutable login dialog state and
 * suspends as that emit does.
 */
package ru.telvolin.books.search

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

internal class BookWishLoginDialogStateSink<T>(private val viewModel: SearchViewModel) :
    FlowCollector<LoginDialogState.Visible> {

    override suspend fun emit(value: LoginDialogState.Visible) = viewModel.mutableLoginDialogState.emit(value)
}
