/*
 * PDF bookmark record that locates a mark by page and offset, with its update time.
 */
package ru.telvolin.books.octopus.entity.response.bookmarks

class ClientPdfBookmarksModelKmm(
    val id: Int,
    val bookId: Int,
    val updatedTimestamp: Long,
    val page: Int,
    val offset: Int
)
