/*
 * Callback forwarding a repeat click to the view model's onClickRepeat handler.
 */
package ru.telvolin.books.author

internal class RepeatAction(private val viewModel: AuthorCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onClickRepeat()
    }
}
