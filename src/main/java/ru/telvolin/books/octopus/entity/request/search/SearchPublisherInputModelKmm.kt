/*
 * Carries publisher search filters as an immutable value: ID lists, an optional year range,
 * optional paging and query text.
 */
package ru.telvolin.books.octopus.entity.request.search

/**
 * Every field has a default, so an instance can be built from any subset of named arguments.
 */
data class SearchPublisherInputModelKmm(
    val personIds: List<Int> = emptyList(),
    val genreIds: List<Int> = emptyList(),
    val publisherIds: List<Int> = emptyList(),
    val badgeIds: List<Int> = emptyList(),
    val catalogIds: List<Int> = emptyList(),
    val languageIds: List<Int> = emptyList(),
    val startYear: Int? = null,
    val finishYear: Int? = null,
    val count: Int? = null,
    val page: Int? = null,
    val query: String = ""
)
