/*
 * Callback that goes to login through the view model, always passing true.
 */
package ru.telvolin.books.childmode.screens.feed

internal class GoToLoginAction(
    private val viewModel: ChildFeedViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.goToLogin(true)
    }
}
