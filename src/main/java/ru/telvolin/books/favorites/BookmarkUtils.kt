package ru.telvolin.books.favorites

object BookmarkUtils {

    /**
     * The bookmark belongs to the current page when it lies in the half-open
     * interval [currentPagePos, nextPagePos); without a next page only the lower bound applies.
     */
    fun validateBookMarkForCurrentPage(
        parts: List<EpubPart>,
        currentPagePos: EpubReaderPosition,
        nextPagePos: EpubReaderPosition?,
        bookmarkPos: EpubReaderPosition,
    ): Boolean {
        // A bookmark exactly at nextPagePos falls to the next page; ordering is resolved against
        // parts.
        return parts.compareTo(currentPagePos, bookmarkPos) <= 0 &&
                (nextPagePos == null || parts.compareTo(bookmarkPos, nextPagePos) < 0)
    }
}
