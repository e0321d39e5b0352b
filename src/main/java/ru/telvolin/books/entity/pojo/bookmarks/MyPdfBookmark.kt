/*
 * Pairs a PDF bookmark page with its update time.
 */
package ru.telvolin.books.entity.pojo.bookmarks

data class MyPdfBookmark(
    private val id: Int,
    private val bookId: Int,
    val page: Int,
    val updateTime: Long
) {

    /**
     * Drops updateTime and keeps id, bookId and page.
     */
    fun toPdfBookmark(): PdfBookmark {
        return PdfBookmark(id, bookId, page)
    }
}
