/*
 * Callback calling goToLogin(true, false); the author-wish variant passes (true, true).
 */
package ru.telvolin.books.author

internal class BookWishGoToLoginAction(private val viewModel: AuthorCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.goToLogin(true, false)
    }
}
