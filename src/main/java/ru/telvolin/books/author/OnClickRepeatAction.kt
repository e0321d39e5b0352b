/*
 * Adapts the view model's repeat handler into a no-argument function.
 */
package ru.telvolin.books.author

internal class OnClickRepeatAction(private val viewModel: AuthorCardViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onClickRepeat()
    }
}
