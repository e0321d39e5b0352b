/*
 * Connects a BaseListViewModel to composition by forwarding lifecycle events to it and drawing its
 * login dialog from collected state.
 */
package ru.telvolin.books.childmode.screens.list.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ru.telvolin.books.core.utils.OnComposeLifecycleEvent
import ru.telvolin.books.ui.compose.common.dialog.LoginDialog

@Composable
internal fun BaseListViewModelObserve(
    viewModel: BaseListViewModel<*>
) {
    // Collecting the flow as state makes the dialog recompose whenever loginDialogState emits.
    val dialogState by viewModel.loginDialogState.collectAsState()
    OnComposeLifecycleEvent(viewModel::onLifeCycleEvent)
    LoginDialog(dialogState)
}
