/*
 * Holds a serializable search request made of optional paging values, id filters, a year range and
 * a text query.
 */
package ru.telvolin.books.octopus.network.entity.request.search

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so callers can set only the filters they need, such as
 * `SearchGenreInputModelNet(page = 1, genreIds = listOf(3))`.
 */
@Serializable
data class SearchGenreInputModelNet(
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
    val query: String? = null,
)
