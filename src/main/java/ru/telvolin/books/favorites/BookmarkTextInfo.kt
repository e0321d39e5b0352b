/*
 * Pairs a bookmark's text with its reader position, kotlinx-serializable.
 */
package ru.telvolin.books.favorites

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkTextInfo(
    val text: String,
    val position: EpubReaderPosition,
)
