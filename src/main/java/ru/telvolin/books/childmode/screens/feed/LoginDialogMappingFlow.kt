/*
 * Turns a flow of Unit events into a flow of visible login dialogs; each collect wraps the
 * downstream collector in a new LoginDialogMappingCollector, so nothing runs until collected.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

internal class LoginDialogMappingFlow(
    private val flow: Flow<Unit>,
    private val viewModel: ChildFeedViewModel
) : Flow<LoginDialogState.Visible> {
    override suspend fun collect(collector: FlowCollector<LoginDialogState.Visible>) {
        flow.collect(LoginDialogMappingCollector(collector, viewModel))
    }
}
