/*
 * Serializable search position, made of a part path and an index.
 */
package ru.telvolin.books.epubreader.core.search

import kotlinx.serialization.Serializable

@Serializable
data class EpubSearchPosition(
    val partPath: String,
    val index: Int,
)
