/*
 * Carries sequence search filters in the same shape as the publisher search model.
 */
package ru.telvolin.books.octopus.entity.request.search

/**
 * Unlike that model, count, page and query have no defaults and must always be passed.
 */
data class SearchSequenceInputModelKmm(
    val personIds: List<Int> = emptyList(),
    val genreIds: List<Int> = emptyList(),
    val publisherIds: List<Int> = emptyList(),
    val badgeIds: List<Int> = emptyList(),
    val catalogIds: List<Int> = emptyList(),
    val languageIds: List<Int> = emptyList(),
    val startYear: Int? = null,
    val finishYear: Int? = null,
    val count: Int,
    val page: Int,
    val query: String
)
