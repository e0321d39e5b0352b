/*
 * Login button callback that always calls onLoginClick with isFromPopUp set to true.
 */
package ru.telvolin.books.search.list.cover

internal class LoginClickAction(
    private val model: CoverSearchListViewModel
) : () -> Unit {
    override fun invoke() {
        model.onLoginClick(isFromPopUp = true)
    }
}
