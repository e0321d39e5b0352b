/*
 * Click callback forwarding to the view model's onAuthorFavoriteStateClick handler.
 */
package ru.telvolin.books.author

internal class AuthorFavoriteStateClickAction(private val viewModel: AuthorCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onAuthorFavoriteStateClick()
    }
}
