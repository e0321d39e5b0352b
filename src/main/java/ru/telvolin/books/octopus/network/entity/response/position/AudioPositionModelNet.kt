/*
 * Carries an audio position as a file id, an offset and an update timestamp.
 */
package ru.telvolin.books.octopus.network.entity.response.position

import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx.serialization decode input that omits any of these fields.
 */
@Serializable
data class AudioPositionModelNet(
    val fileId: Int? = null,
    val offset: Int? = null,
    val updatedTimestamp: Long? = null
)
