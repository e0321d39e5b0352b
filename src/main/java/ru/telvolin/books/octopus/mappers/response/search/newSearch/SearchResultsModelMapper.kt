/*
 * Converts the whole search response with map rather than mapNotNull, so each chip and each item
 * yields exactly one entry, including items whose inner mapper returned null.
 */
package ru.telvolin.books.octopus.mappers.response.search.newSearch

import ru.telvolin.books.octopus.entity.response.search.newSearch.SearchResultsModelKmm
import ru.telvolin.books.octopus.network.entity.response.search.newSearch.SearchResultsModelNet

fun SearchResultsModelNet.toKmm(): SearchResultsModelKmm {
    return SearchResultsModelKmm(
        totalCount = totalCount ?: 0,
        chips = chips.map { it.toKmm() },
        items = items.map { it.toKmm() },
    )
}
