/*
 * Network model for an episode's parent, holding its id, title, image and the episode's number
 * within it.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.podcast

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet

/**
 * Each property defaults to null, so decoding succeeds when the payload omits any of these keys.
 */
@Serializable
data class EpisodeParentModelNet(
    val id: Int? = null,
    val title: String? = null,
    val numberInParent: Int? = null,
    val imageUrl: ImageUrlModelNet? = null
)
