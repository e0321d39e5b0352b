package ru.telvolin.books.ui.compose.entity

/**
 * Combines content type with badge presence: two types times two badge states gives four values.
 */
enum class ContentCardHorizontalTypeStatus {
    CONTENT_BOOK_WITH_BADGE,
    CONTENT_BOOK_WITHOUT_BADGE,
    CONTENT_AUDIO_WITH_BADGE,
    CONTENT_AUDIO_WITHOUT_BADGE
}
