/*
 * Serializable pairing of a page number with a reader position.
 */
package ru.telvolin.books.favorites

import kotlinx.serialization.Serializable

@Serializable
data class EpubPageInfo(
    val page: Int,
    val position: EpubReaderPosition
)
