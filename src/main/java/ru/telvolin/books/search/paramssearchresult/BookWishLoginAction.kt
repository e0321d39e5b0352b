/*
 * Login-button callback that BookWishDialogCollector passes to the book wish authorization dialog;
 * each invocation sends one login request to the view model.
 */
package ru.telvolin.books.search.paramssearchresult

import ru.telvolin.books.search.SearchUiEventContent

/**
 * Инициация процесса авторизации
 *
 * @property viewModel [ParamsSearchResultViewModel]
 */
internal class BookWishLoginAction(
    private val viewModel: ParamsSearchResultViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onLoginClick(
            isFromPopUp = true,
            eventContent = SearchUiEventContent.WHISH
        )
    }
}
