/*
 * Forwards each visible login dialog state to the view model's mutable login dialog state and
 * suspends until that emit returns.
 */
package ru.telvolin.books.search

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

internal class CollectionWishLoginDialogStateSink<T>(private val viewModel: SearchViewModel) :
    FlowCollector<LoginDialogState.Visible> {

    override suspend fun emit(value: LoginDialogState.Visible) {
        viewModel.mutableLoginDialogState.emit(value)
    }
}
