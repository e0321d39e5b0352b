/*
 * Zero-argument callback that starts login via the view model, flagged as from a popup and tagged
 * ADD_TO_FAVORITES, unlike the book variant's WHISH.
 */
package ru.telvolin.books.search.paramssearchresult

import ru.telvolin.books.search.SearchUiEventContent

/**
 * Инициация процесса авторизации
 *
 * @property viewModel [ParamsSearchResultViewModel]
 */
internal class CollectionWishLoginAction(
    private val viewModel: ParamsSearchResultViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onLoginClick(
            isFromPopUp = true,
            eventContent = SearchUiEventContent.ADD_TO_FAVORITES
        )
    }
}
