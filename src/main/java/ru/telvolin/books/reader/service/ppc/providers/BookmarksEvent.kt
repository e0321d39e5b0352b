/*
 * Bookmark actions sent between components: add, remove, jump to a bookmark, open the bookmarks
 * screen, or remove a given bookmark from the catalog.
 */
package ru.telvolin.books.reader.service.ppc.providers

import ru.telvolin.books.entity.pojo.bookmarks.MyPdfBookmark

internal sealed class BookmarksEvent {

    object Add : BookmarksEvent()

    object Remove : BookmarksEvent()

    /**
     * Carries the target MyPdfBookmark plus a flag telling where the request came from.
     */
    data class GoToBookmark(
        val bookmark: MyPdfBookmark,
        val isFromSwipe: Boolean
    ) : BookmarksEvent()

    data class GoToBookmarksScreen(
        val isFromCatalog: Boolean
    ) : BookmarksEvent()

    object GoToBookmarksScreenOnAS : BookmarksEvent()

    data class RemoveOnCatalog(val bookmark: MyPdfBookmark) : BookmarksEvent()
}
