/*
 * A quotation with its book's id, title and authors, plus a new-year theme flag.
 */
package ru.telvolin.books.entity.pojo

import ru.telvolin.books.entity.pojo.common.CommonAuthor

data class DivinationQuotation(
    val id: Int,
    val bookId: Int,
    val quotation: String,
    val bookTitle: String,
    val isNewYearTheme: Boolean,
    val authors: List<CommonAuthor>
)
