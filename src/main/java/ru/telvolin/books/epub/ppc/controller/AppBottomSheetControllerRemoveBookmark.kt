/*
 * Removes a bookmark by emitting a RemoveOnCatalog event that carries it to the bookmarks event
 * provider.
 */
package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.entity.pojo.bookmarks.MyEpubBookmark
import ru.telvolin.books.epub.ppc.provider.BookmarksEvent

private suspend fun AppBottomSheetController.removeBookmark(
    bookmark: MyEpubBookmark
) {
    bookmarksEventProvider.emit(BookmarksEvent.RemoveOnCatalog(bookmark))
}
