/*
 * Callback that forwards a click on the offline section to the feed API.
 */
package ru.telvolin.books.childmode.screens.feed

internal class SectionOfflineClickAction(
    private val feedApi: ChildFeedApi,
) : () -> Unit {
    override fun invoke() {
        feedApi.onSectionOfflineClick()
    }
}
