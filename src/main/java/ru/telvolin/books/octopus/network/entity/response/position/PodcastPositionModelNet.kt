/*
 * Network response model for a podcast playback position, decoded with kotlinx.serialization.
 */
package ru.telvolin.books.octopus.network.entity.response.position

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON that omits a key still decodes without error.
 */
@Serializable
data class PodcastPositionModelNet(
    val bookId: Int? = null,
    val numberInParent: Int? = null,
    val fileId: Int? = null,
    val offset: Int? = null,
    val updatedTimestamp: Long? = null
)
