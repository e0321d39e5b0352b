/*
 * Each collect call starts its own collection of the upstream signals and hands the downstream
 * collector to LoginDialogMapCollector, which builds the dialogs.
 */
package ru.telvolin.books.author

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

// Turns each author-wish authorise event into a visible login dialog state.
internal class LoginDialogMapFlow(
    private val upstream: Flow<Unit>,
    private val viewModel: AuthorCardViewModel
) : Flow<LoginDialogState.Visible> {

    override suspend fun collect(collector: FlowCollector<LoginDialogState.Visible>) {
        // Returns only when upstream completes, and any upstream or downstream exception
        // propagates to the caller.
        upstream.collect(
            LoginDialogMapCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
