/*
 * Callback calling goToLogin with both flags true, unlike BookWishGoToLoginAction.
 */
package ru.telvolin.books.author

internal class AuthoriseWishGoToLoginAction(private val viewModel: AuthorCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.goToLogin(true, true)
    }
}
