/*
 * Immutable value holding a part path, a list of tag indexes and an integer offset.
 */
package ru.telvolin.books.octopus.entity.response.position

data class EpubTagPositionModelKmm(
    val partPath: String,
    val tagIndexes: List<Int>,
    val offset: Int
)
