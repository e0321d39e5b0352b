/*
 * Zero-argument callback that forwards an exit click to the feed API.
 */
package ru.telvolin.books.childmode.screens.feed

private class ExitClickAction(
    private val feedApi: ChildFeedApi,
) : () -> Unit {
    override fun invoke() {
        feedApi.onExitClick()
    }
}
