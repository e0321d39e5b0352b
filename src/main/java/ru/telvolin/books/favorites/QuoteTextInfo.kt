package ru.telvolin.books.favorites

import kotlinx.serialization.Serializable

/**
 * A quote or note as the web reader core sends and receives it: the selected text between two
 * positions, the reader's own note, and its highlight (a hex colour, or none when underlined).
 */
@Serializable
data class QuoteTextInfo(
    val id: Long,
    val text: String,
    val startPosition: EpubReaderPosition,
    val endPosition: EpubReaderPosition,
    val noteText: String? = null,
    val color: String? = null,
    val underlined: Boolean = false,
)
