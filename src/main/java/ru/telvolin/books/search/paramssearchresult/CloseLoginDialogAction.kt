package ru.telvolin.books.search.paramssearchresult

/**
 * Определение действия при отказе требуемой авторизации у пользователя
 *
 * @property viewModel [ParamsSearchResultViewModel]
 */
internal class CloseLoginDialogAction(
    private val viewModel: ParamsSearchResultViewModel
) : () -> Unit {
    /**
     * Runs when the user declines the required login.
     */
    override fun invoke() = viewModel.onCloseLoginDialogClick()
}
