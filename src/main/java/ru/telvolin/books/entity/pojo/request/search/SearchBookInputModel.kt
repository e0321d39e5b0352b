/*
 * Immutable, Java-Serializable set of book search criteria: id lists for each filter category,
 * star ratings, an optional year range and age, a sort order, an accessibility flag, a text query,
 * optional count and page, and search types. Every property has a default, so callers pass only
 * the criteria they need, by name.
 */
package ru.telvolin.books.entity.pojo.request.search

import java.io.Serializable
import ru.telvolin.books.entity.pojo.search.SearchSortOrder

/**
 * Java serialization of an instance also needs the SearchSortOrder value, and the list contents,
 * to be serializable.
 */
data class SearchBookInputModel(
    val authorIds: List<Int> = listOf(),
    val hostIds: List<Int> = listOf(),
    val readerIds: List<Int> = listOf(),
    val translatorIds: List<Int> = listOf(),
    val sequenceIds: List<Int> = listOf(),
    val tagIds: List<Int> = listOf(),
    val genreIds: List<Int> = listOf(),
    val parentIds: List<Int> = listOf(),
    val excludeIds: List<Int> = listOf(),
    val kidGenreIds: List<Int> = listOf(),
    val publisherIds: List<Int> = listOf(),
    val badgeIds: List<Int> = listOf(),
    val contentTypeIds: List<Int> = listOf(),
    val catalogIds: List<Int> = listOf(),
    val languageIds: List<Int> = listOf(),
    val stars: List<Int> = listOf(),

    val startYear: Int? = null,
    val finishYear: Int? = null,
    val age: Int? = null,

    val sortOrder: SearchSortOrder = SearchSortOrder.DEFAULT,
    val onlyAccessible: Boolean = false,

    val query: String = "",

    val count: Int? = null,
    val page: Int? = null,
    
    val searchTypes: List<String> = emptyList()
) : Serializable
