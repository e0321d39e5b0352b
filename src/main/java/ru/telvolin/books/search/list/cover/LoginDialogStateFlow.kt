/*
 * Flow that turns each Unit from upstream into a visible login dialog state by handing upstream a
 * LoginDialogStateMapper that wraps the downstream collector.
 */
package ru.telvolin.books.search.list.cover

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

internal class LoginDialogStateFlow(
    private val upstream: Flow<Unit>,
    private val model: CoverSearchListViewModel,
) : Flow<LoginDialogState.Visible> {

    /**
     * Cold flow: nothing runs until collect is called, and each collect starts its own collection
     * of upstream.
     */
    override suspend fun collect(collector: FlowCollector<LoginDialogState.Visible>) {
        upstream.collect(LoginDialogStateMapper(collector, model))
    }
}
