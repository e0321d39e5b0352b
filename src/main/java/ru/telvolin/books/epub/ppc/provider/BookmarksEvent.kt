/*
 * Sealed set of bookmark events, letting an exhaustive when cover each case; Add and
 * GoToBookmarksScreenOnAS are data-free singletons.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.entity.pojo.bookmarks.EpubBookmark
import ru.telvolin.books.entity.pojo.bookmarks.MyEpubBookmark

sealed class BookmarksEvent {

    object Add : BookmarksEvent()

    /**
     * Private isFromSwipe is unreadable to callers but still counts in equals and hashCode.
     */
    data class GoToBookmark(
        val bookmark: MyEpubBookmark,
        private val isFromSwipe: Boolean
    ) : BookmarksEvent()

    object GoToBookmarksScreenOnAS : BookmarksEvent()

    data class Remove(
        val bookmarks: List<EpubBookmark>
    ) : BookmarksEvent()

    data class RemoveOnCatalog(
        val bookmark: MyEpubBookmark
    ) : BookmarksEvent()

}
