/*
 * Holds one person result from a search response, decoded with kotlinx.serialization; each field
 * defaults to null, so a missing key decodes instead of failing.
 */
package ru.telvolin.books.octopus.network.entity.response.search.person

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet

@Serializable
data class SearchPersonModelNet(
    val booksCount: Int? = null,
    val id: Int? = null,
    val name: String? = null,
    val imageUrl: ImageUrlModelNet? = null,
)
