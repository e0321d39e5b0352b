/*
 * Serializable chapter tree node pairing a name with a reader position.
 */
package ru.telvolin.books.favorites

import kotlinx.serialization.Serializable

/**
 * Children defaults to empty but may also be null.
 */
@Serializable
data class EpubChapter(
    val name: String,
    val position: EpubReaderPosition,
    val children: List<EpubChapter>? = emptyList()
)
