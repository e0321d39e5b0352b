/*
 * Decodes a genre entry from a feed response; the null defaults let any of its JSON keys be
 * missing.
 */
package ru.telvolin.books.octopus.network.entity.response.feed

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet

@Serializable
data class BaseTopGenreModelNet(
    val id: Int? = null,
    val backgroundColor: String? = null,
    val description: String? = null,
    val name: String? = null,
    val imageUrl: ImageUrlModelNet? = null
)
