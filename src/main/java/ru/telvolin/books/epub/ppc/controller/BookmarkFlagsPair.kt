/*
 * Packs the open-bookmarks and authorization flags into a Pair in argument order, the same order
 * BookmarksFlowSwitch destructures.
 */
package ru.telvolin.books.epub.ppc.controller

/**
 * Пара флагов isOpenBookmarks и isAuthorized.
 */
internal class BookmarkFlagsPair : suspend (Boolean, Boolean) -> Pair<Boolean, Boolean> {
    override suspend fun invoke(isOpenBookmarks: Boolean, isAuthorized: Boolean): Pair<Boolean, Boolean> {
        return Pair(isOpenBookmarks, isAuthorized)
    }
}
