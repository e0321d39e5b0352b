/*
 * Reloads the view model's lists only when told authorization changed; false does nothing.
 */
package ru.telvolin.books.childmode.screens.feed

internal class AuthChangeUpdater(
    private val viewModel: ChildFeedViewModel
) {
    suspend operator fun invoke(changed: Boolean) {
        if (changed) {
            viewModel.updateLists()
        }
    }
}
