package ru.telvolin.books.author

/**
 * Callback that sends every call to viewModel.onReadOfflineClick.
 */
internal class ReadOfflineClickAction(private val viewModel: AuthorCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onReadOfflineClick()
    }
}
