package ru.telvolin.books.search.paramssearchresult

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

/**
 * [FlowCollector], с помощью которого сообщается о запросе
 * авторизации и просмотра диалога для добавления книги в избранное
 *
 * @property collector [FlowCollector] значений [LoginDialogState.Visible],
 * @property viewModel [ParamsSearchResultViewModel].
 */
internal class BookWishDialogCollector(
    private val collector: FlowCollector<LoginDialogState.Visible>,
    private val viewModel: ParamsSearchResultViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // A fresh dialog state and fresh action objects are built for each authorization event.
        // The actions call the view model only when pressed.
        val loginDialogState = LoginDialogState.createBookWishAuthoriseDialog(
            onLoginClick = BookWishLoginAction(viewModel),
            onCancelClick = CloseLoginDialogAction(viewModel)
        )
        // One dialog state is emitted per event, with no filtering of repeated events.
        collector.emit(loginDialogState)
    }
}
