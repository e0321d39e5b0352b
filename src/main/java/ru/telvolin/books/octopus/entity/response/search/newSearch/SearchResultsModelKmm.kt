/*
 * Bundles a total count with chips and items, both empty by default.
 */
package ru.telvolin.books.octopus.entity.response.search.newSearch

class SearchResultsModelKmm(
    val totalCount: Int,
    val chips: List<SearchChipsModelKmm> = emptyList(),
    val items: List<SearchResultItemsModelKmm> = emptyList()
)
