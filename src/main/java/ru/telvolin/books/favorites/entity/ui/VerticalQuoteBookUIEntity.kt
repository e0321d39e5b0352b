/*
 * Sealed model for a vertical-feed book row: Data holds values mapped from a book, while the
 * Placeholder object returns fixed empty values.
 */
package ru.telvolin.books.favorites.entity.ui

/**
 * Сущность отображения книги по вертикальной ленте.
 * @property isPlaceholder признак того, что лента - это заглушка (placeholder)
 */
sealed class VerticalQuoteBookUIEntity : VerticalQuoteBook {
    object Placeholder : VerticalQuoteBookUIEntity() {
        /**
         * The Placeholder uses id -1, empty strings, zero counts and isFullAvailable set to true.
         */
        override val id: Int = -1
        override val title = ""
        override val authors = ""
        override val isFullAvailable = true
        override val notesCount = 0
        override val quoteCount = 0
        override val imageUrl = ""
    }

    data class Data(
        override val id: Int,
        override val title: String,
        override val authors: String,
        override val isFullAvailable: Boolean,
        override val quoteCount: Int,
        override val notesCount: Int,
        override val imageUrl: String
    ) : VerticalQuoteBookUIEntity()

    /**
     * It is computed from the runtime type, so any Data instance reports false whatever its field
     * values.
     */
    override val isPlaceholder
        get() = this is Placeholder
}
