/*
 * Adapts the view model's back-press handler into a no-argument function.
 */
package ru.telvolin.books.author

internal class BackPressedCallback(private val viewModel: AuthorCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBackPressed()
    }
}
