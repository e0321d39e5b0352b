package ru.telvolin.books.search.paramssearchresult

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

/**
 * [FlowCollector], с помощью которого сообщается о значении LoginDialogState.Visible,
 * предоставляемого из [ParamsSearchResultViewModel] для отображения в ParamsSearchResult при необходимости авторизации
 *
 * @property viewModel [ParamsSearchResultViewModel]
 */
internal class LoginDialogStateCollector(
    private val viewModel: ParamsSearchResultViewModel
) : FlowCollector<LoginDialogState.Visible> {
    override suspend fun emit(state: LoginDialogState.Visible) {
        // Only Visible states pass through here, so this collector never hides the dialog.
        viewModel.mutableLoginDialogState.emit(state)
    }
}
