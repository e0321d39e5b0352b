/*
 * Read-only contract for one book row in the vertical quotes feed, implemented by
 * VerticalQuoteBookUIEntity.
 */
package ru.telvolin.books.favorites.entity.ui

/** Интерфейс отображения книг по вертикальной ленте */
interface VerticalQuoteBook {
    val id: Int
    val title: String
    val authors: String
    val isFullAvailable: Boolean
    val notesCount: Int
    val quoteCount: Int
    val imageUrl: String
    val isPlaceholder: Boolean
}
