package ru.telvolin.books.author

/**
 * Behaves the same as BackPressedCallback: both only call onBackPressed.
 */
internal class BackPressedAction(private val viewModel: AuthorCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBackPressed()
    }
}
