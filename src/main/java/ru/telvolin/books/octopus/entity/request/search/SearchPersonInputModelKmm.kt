/*
 * Holds person-search filters as an immutable value: the same fields as the genre search plus
 * relation-type and content-type id lists, each with a default so callers pass any subset.
 */
package ru.telvolin.books.octopus.entity.request.search

data class SearchPersonInputModelKmm(
    val personRelationTypeIds: List<Int> = listOf(),
    val contentTypeIds: List<Int> = listOf(),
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
