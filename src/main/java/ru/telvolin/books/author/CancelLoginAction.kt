/*
 * Callback forwarding to onCancelLogin; used as the login dialog's cancel action.
 */
package ru.telvolin.books.author

internal class CancelLoginAction(private val viewModel: AuthorCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onCancelLogin()
    }
}
