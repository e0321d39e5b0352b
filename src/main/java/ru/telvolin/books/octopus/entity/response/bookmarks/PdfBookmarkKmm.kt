/*
 * PDF bookmark exposed through StateInput, located by page and offset.
 */
package ru.telvolin.books.octopus.entity.response.bookmarks

import ru.telvolin.books.octopus.entity.kmm.wish.StateInput

data class PdfBookmarkKmm(
    override val id: Int,
    val bookId: Int,
    val page: Int,
    val offset: Int
) : StateInput {
    /**
     * Always returns an empty string, so the title carries no bookmark data.
     */
    override val title: String
        get() = ""
}
