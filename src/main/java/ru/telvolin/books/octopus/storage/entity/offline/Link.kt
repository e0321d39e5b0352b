/*
 * Describes one link by sequence id, file id, file size and seconds, and kotlinx serialization can
 * encode and decode it.
 */
package ru.telvolin.books.octopus.storage.entity.offline

import kotlinx.serialization.Serializable

@Serializable
data class Link(
    val sequenceId: Int,
    val fileId: Int,
    val fileSize: Long,
    val seconds: Int
)
