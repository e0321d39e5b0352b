/*
 * Wraps the view model's onCancelLoginClick as a plain no-argument callback object.
 */
package ru.telvolin.books.search.list.cover

internal class CancelLoginAction(
    private val model: CoverSearchListViewModel
) : () -> Unit {
    override fun invoke() {
        model.onCancelLoginClick()
    }
}
