/*
 * Callback forwarding a back press to the view model's onBackPressed.
 */
package ru.telvolin.books.author

internal class BackPressedAction(private val viewModel: AuthorCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBackPressed()
    }
}
