package ru.telvolin.books.octopus.network.entity.response.search.newSearch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nested entity of the search result. Used to parse search chips
 *
 * @param type          -   search chip type
 * @param name          -   search chip name
 * @param count         -   search items(with current type) count
 */
@Serializable
class SearchChipsModelNet(
    @SerialName(value = "searchType")
    val type: String? = null,
    val name: String? = null,
    val count: Int? = null,
)
