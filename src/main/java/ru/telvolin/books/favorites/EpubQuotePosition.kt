/*
 * Serializable pair of reader positions marking where a quote starts and ends.
 */
package ru.telvolin.books.favorites

import kotlinx.serialization.Serializable

@Serializable
data class EpubQuotePosition(
    val startPosition: EpubReaderPosition,
    val endPosition: EpubReaderPosition,
)
