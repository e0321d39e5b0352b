/*
 * Holds one search response: result items, their total count, best matches and an optional
 * recommended pile.
 */
package ru.telvolin.books.octopus.entity.response.search

import ru.telvolin.books.octopus.entity.response.feed.PileModelKmm

class SearchResultModelKmm(
    val items: List<SearchResultItemModelKmm> = emptyList(),
    val totalCount: Int,
    val bestMatch: SearchBestMatchItemsKmm,
    val recommended: PileModelKmm?
)
