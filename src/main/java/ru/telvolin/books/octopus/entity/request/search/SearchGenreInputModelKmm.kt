/*
 * Bundles the filters of one search request into an immutable value that callers build with named
 * arguments.
 */
package ru.telvolin.books.octopus.entity.request.search

data class SearchGenreInputModelKmm(
    val personIds: List<Int> = listOf(),
    val genreIds: List<Int> = listOf(),
    val publisherIds: List<Int> = listOf(),
    val badgeIds: List<Int> = listOf(),
    val catalogIds: List<Int> = listOf(),
    val languageIds: List<Int> = listOf(),
    val startYear: Int? = null,
    val finishYear: Int? = null,
    val count: Int? = null,
    val page: Int? = null,
    val query: String = "",
)
