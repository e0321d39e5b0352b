/*
 * Holds optional paging, ID-list, year and text filters for a search request in one serializable
 * data class.
 */
package ru.telvolin.books.octopus.network.entity.request.search

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so callers pass only the filters they need as named arguments.
 */
@Serializable
data class SearchPublisherInputModelNet(
    val count: Int? = null,
    val page: Int? = null,
    val personIds: List<Int>? = null,
    val genreIds: List<Int>? = null,
    val publisherIds: List<Int>? = null,
    val badgeIds: List<Int>? = null,
    val catalogIds: List<Int>? = null,
    val languageIds: List<Int>? = null,
    val startYear: Int? = null,
    val finishYear: Int? = null,
    val query: String? = null
)
