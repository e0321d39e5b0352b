/*
 * Immutable quotation record holding its own id, the source book's id and title, the quote text,
 * the authors and a theme flag; equality compares every field, the author list included.
 */
package ru.telvolin.books.octopus.entity.response.divination

import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm

data class DivinationQuotationKmm(
    val id: Int,
    val bookId: Int,
    val quotation: String,
    val bookTitle: String,
    val authors: List<BasePersonModelKmm>,
    val isNewYearTheme: Boolean,
)
