/*
 * Immutable content for one list: title, description and button text, a theme flag, and the book
 * entries to show.
 */
package ru.telvolin.books.octopus.entity.response.divination

data class DivinationQuotationBooksListKmm(
    val title: String,
    val description: String,
    val buttonText: String,
    val isNewYearTheme: Boolean,
    val books: List<DivinationBookModelKmm>,
)
