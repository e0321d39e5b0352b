/*
 * Holds search filters as a data class: ID lists default to empty, year bounds to null and count
 * to 200, while page has no default, so callers must pass it.
 */
package ru.telvolin.books.entity.pojo.request.search

data class SearchGenreInputModel(
    val personIds: List<Int> = emptyList(),
    val genreIds: List<Int> = emptyList(),
    val publisherIds: List<Int> = emptyList(),
    val badgeIds: List<Int> = emptyList(),
    val catalogIds: List<Int> = emptyList(),
    val languageIds: List<Int> = emptyList(),
    val startYear: Int? = null,
    val finishYear: Int? = null,
    val count: Int = 200,
    val page: Int,
    val query: String = ""
)
