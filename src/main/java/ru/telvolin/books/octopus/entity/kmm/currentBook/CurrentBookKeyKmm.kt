package ru.telvolin.books.octopus.entity.kmm.currentBook

/**
 * CurrentBookKeyKmm - ключи доступные для кэширования
 */
enum class CurrentBookKeyKmm {
    /**
     * Distinct cache keys, so the widget entry is stored apart from LAST_BOOK.
     */
    LAST_BOOK_FOR_WIDGET, READING_BOOK, LAST_BOOK
}
