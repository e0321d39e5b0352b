/*
 * Serializable position value made of a part path, a list of tag indexes and an offset.
 */
package ru.telvolin.books.octopus.storage.entity.position

import kotlinx.serialization.Serializable

@Serializable
data class EpubTagPositionModelEntity(
    val partPath: String,
    val tagIndexes: List<Int>,
    val offset: Int,
)
