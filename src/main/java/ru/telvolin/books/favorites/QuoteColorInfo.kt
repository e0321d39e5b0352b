package ru.telvolin.books.favorites

/**
 * The highlight the web reader core gives new quotes: a hex colour, or underlining only.
 */
data class QuoteColorInfo(
    val color: String?,
    val underlined: Boolean,
)
