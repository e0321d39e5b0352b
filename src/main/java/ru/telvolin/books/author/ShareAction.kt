/*
 * Callback forwarding a share click to the view model's onClickShare handler.
 */
package ru.telvolin.books.author

internal class ShareAction(private val viewModel: AuthorCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onClickShare()
    }
}
