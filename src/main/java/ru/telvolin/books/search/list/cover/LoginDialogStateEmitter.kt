/*
 * Collector that passes each visible login dialog state to the view model's
 * mutableLoginDialogState by calling its emit, so the caller suspends for as long as that emit
 * does.
 */
package ru.telvolin.books.search.list.cover

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

internal class LoginDialogStateEmitter(
    private val model: CoverSearchListViewModel,
) : FlowCollector<LoginDialogState.Visible> {
    override suspend fun emit(value: LoginDialogState.Visible) {
        model.mutableLoginDialogState.emit(value)
    }
}
