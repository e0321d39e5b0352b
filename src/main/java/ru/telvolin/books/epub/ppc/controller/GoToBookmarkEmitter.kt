/*
 * Emits a go-to-bookmark event for one bookmark on the controller's bookmark event provider,
 * carrying whether the jump came from a swipe.
 */
package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.entity.pojo.bookmarks.MyEpubBookmark
import ru.telvolin.books.epub.ppc.provider.BookmarksEvent

private class GoToBookmarkEmitter(
    private val controller: AppBottomSheetController,
    private val bookmark: MyEpubBookmark,
    private val isFromSwipe: Boolean
) {

    /**
     * This suspends because emit does, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        controller.bookmarksEventProvider.emit(
            BookmarksEvent.GoToBookmark(
                bookmark,
                isFromSwipe
            )
        )
    }
}
