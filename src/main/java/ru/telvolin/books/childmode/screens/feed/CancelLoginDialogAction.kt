/*
 * A no-argument callback that forwards to the view model's login dialog cancel handler.
 */
package ru.telvolin.books.childmode.screens.feed

internal class CancelLoginDialogAction(
    private val viewModel: ChildFeedViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onCancelLoginDialogClick()
    }
}
