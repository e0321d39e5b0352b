/*
 * Adapts the view model's offline-read click handler into a no-argument function.
 */
package ru.telvolin.books.author

internal class OnReadOfflineClickAction(private val viewModel: AuthorCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onReadOfflineClick()
    }
}
