/*
 * Gathers book search filters, sort order, an accessibility flag and paging values into one
 * request object. All lists default to empty, the query to an empty string, and the year range,
 * age, count and page to null. Only sortOrder and onlyAccessible have no default and must always
 * be passed.
 */
package ru.telvolin.books.octopus.entity.request.search

import ru.telvolin.books.octopus.entity.response.enums.SearchSortOrderKmm

/**
 * As a plain class it compares by reference, and searchTypes holds strings rather than ids.
 */
class SearchBookInputModelKmm(
    val authorIds: List<Int> = listOf(),
    val readerIds: List<Int> = listOf(),
    val translatorIds: List<Int> = listOf(),
    val hostIds: List<Int> = listOf(),
    val sequenceIds: List<Int> = listOf(),
    val genreIds: List<Int> = listOf(),
    val kidGenreIds: List<Int> = listOf(),
    val publisherIds: List<Int> = listOf(),
    val badgeIds: List<Int> = listOf(),
    val contentTypeIds: List<Int> = listOf(),
    val tagIds: List<Int> = listOf(),
    val catalogIds: List<Int> = listOf(),
    val languageIds: List<Int> = listOf(),
    val stars: List<Int> = listOf(),
    val startYear: Int? = null,
    val finishYear: Int? = null,
    val age: Int? = null,
    val sortOrder: SearchSortOrderKmm,
    val onlyAccessible: Boolean,
    val query: String = "",
    val count: Int? = null,
    val page: Int? = null,
    val parentIds: List<Int> = listOf(),
    val excludeIds: List<Int> = listOf(),
    val searchTypes: List<String> = listOf()
)
