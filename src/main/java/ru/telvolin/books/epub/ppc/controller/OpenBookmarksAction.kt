/*
 * Callback that requests the bookmarks screen through the controller's bookmarks event provider.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.launch
import ru.telvolin.books.epub.ppc.provider.BookmarksEvent

private class OpenBookmarksAction(private val controller: AppBottomSheetController) : () -> Unit {

    override fun invoke() {
        // Launched because emit suspends, so invoke returns without waiting.
        controller.coroutineScope.launch {
            controller.bookmarksEventProvider.emit(BookmarksEvent.GoToBookmarksScreenOnAS)
        }
    }

}
