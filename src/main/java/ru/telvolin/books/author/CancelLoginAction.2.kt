package ru.telvolin.books.author

/**
 * Callable passed as the dialog's cancel action; it only calls onCancelLogin.
 */
internal class CancelLoginAction(private val viewModel: AuthorCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onCancelLogin()
    }
}
