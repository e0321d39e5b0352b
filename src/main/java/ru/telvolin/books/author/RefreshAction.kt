/*
 * Callback forwarding a refresh request to the view model's onRefresh handler.
 */
package ru.telvolin.books.author

internal class RefreshAction(private val viewModel: AuthorCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onRefresh()
    }
}
