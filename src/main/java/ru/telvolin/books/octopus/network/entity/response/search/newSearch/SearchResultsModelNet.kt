package ru.telvolin.books.octopus.network.entity.response.search.newSearch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Search results entity
 *
 * @param chips         -   list of [SearchChipsModelNet]
 * @param items         -   list of [SearchResultItemsModelNet]
 * @param totalCount    -   searchResultsModel entities count
 */
@Serializable
class SearchResultsModelNet(
    @SerialName(value = "totalSearchTypes") val chips: List<SearchChipsModelNet> = emptyList(),
    val items: List<SearchResultItemsModelNet> = emptyList(),
    val totalCount: Int? = 0
)
