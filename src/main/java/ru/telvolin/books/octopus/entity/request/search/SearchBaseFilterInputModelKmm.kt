/*
 * Holds base search filters. Id lists default to empty, the year range and paging values to null,
 * and the query to an empty string.
 */
package ru.telvolin.books.octopus.entity.request.search

class SearchBaseFilterInputModelKmm(
    val genreIds: List<Int> = listOf(),
    val publisherIds: List<Int> = listOf(),
    val badgeIds: List<Int> = listOf(),
    val catalogIds: List<Int> = listOf(),
    val languageIds: List<Int> = listOf(),
    val startYear: Int? = null,
    val finishYear: Int? = null,
    val count: Int? = null,
    val page: Int? = null,
    val query: String = ""
)
