/*
 * Callback that asks the feed API to load more feed items.
 */
package ru.telvolin.books.childmode.screens.feed

internal class LoadFeedMoreAction(
    private val feedApi: ChildFeedApi,
) : () -> Unit {
    override fun invoke() {
        feedApi.loadFeedMore()
    }
}
