/*
 * Converts the top-level search response, mapping every result item plus the best-match and
 * recommended blocks.
 */
package ru.telvolin.books.octopus.mappers.response.search

import ru.telvolin.books.octopus.entity.response.search.SearchBestMatchItemsKmm
import ru.telvolin.books.octopus.entity.response.search.SearchResultModelKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.network.entity.response.search.SearchResultModelNet

fun SearchResultModelNet.toKmm(): SearchResultModelKmm {
    // A missing bestMatch becomes a default SearchBestMatchItemsKmm rather than null, unlike
    // recommended, and a missing total becomes 0.
    return SearchResultModelKmm(
        items = items.map { it.toKmm() },
        totalCount = totalCount ?: 0,
        bestMatch = bestMatch?.toKmm() ?: SearchBestMatchItemsKmm(),
        recommended = recommended?.toKmm()
    )
}
