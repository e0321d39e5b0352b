/*
 * Request model for saving a PDF bookmark, located by page and offset instead of EPUB positions.
 */
package ru.telvolin.books.octopus.entity.request.bookmarks

import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm

class SaveUserPdfBookmarksModelKmm(
    val id: Int?,
    val bookId: Int,
    val updatedTimestamp: Long,
    val page: Int,
    val offset: Int,
    val modificationState: ModificationStateKmm,
)
