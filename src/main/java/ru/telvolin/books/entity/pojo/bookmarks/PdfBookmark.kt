/*
 * Holds a PDF bookmark as an id, the owning book id and a page number.
 */
package ru.telvolin.books.entity.pojo.bookmarks

data class PdfBookmark(
    val id: Int,
    val bookId: Int,
    val page: Int
)
