/*
 * Serializable record of one EPUB part's path, first page and page count.
 */
package ru.telvolin.books.favorites

import kotlinx.serialization.Serializable

@Serializable
data class EpubPartInfo(
    val partPath: String,
    val firstPage: Int,
    val pagesCount: Int,
)
