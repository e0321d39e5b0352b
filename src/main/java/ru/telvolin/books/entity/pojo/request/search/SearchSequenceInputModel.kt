/*
 * Holds search filters whose fields all have defaults, namely empty ID lists, null year bounds,
 * count 200 and page 0, so it can be built with no arguments.
 */
package ru.telvolin.books.entity.pojo.request.search

data class SearchSequenceInputModel(
    val personIds: List<Int> = emptyList(),
    val genreIds: List<Int> = emptyList(),
    val publisherIds: List<Int> = emptyList(),
    val badgeIds: List<Int> = emptyList(),
    val catalogIds: List<Int> = emptyList(),
    val languageIds: List<Int> = emptyList(),
    val startYear: Int? = null,
    val finishYear: Int? = null,
    val count: Int = 200,
    val page: Int = 0,
    val query: String = ""
)
