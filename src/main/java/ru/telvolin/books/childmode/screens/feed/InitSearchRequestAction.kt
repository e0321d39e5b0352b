/*
 * Callback handed to checkParams; invoking it starts the view model's search request.
 */
package ru.telvolin.books.childmode.screens.feed

internal class InitSearchRequestAction(
    private val viewModel: ChildFeedViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.initSearchRequest()
    }
}
