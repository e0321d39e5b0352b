/*
 * Same effect as BackPressedAction: forwards to the view model's onBackPressed.
 */
package ru.telvolin.books.author

internal class LoadingBackPressedAction(private val viewModel: AuthorCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBackPressed()
    }
}
