/*
 * Keeps a file id whose offset and timestamp both default to zero when omitted.
 */
package ru.telvolin.books.octopus.entity.response.position

data class AudioPositionModelKmm(
    val fileId: Int,
    val offset: Int = 0,
    val updatedTimestamp: Long = 0L,
)
