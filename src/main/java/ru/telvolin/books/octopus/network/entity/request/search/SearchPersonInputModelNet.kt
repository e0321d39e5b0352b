/*
 * Bundles optional paging, several id-list filters, a start and finish year and a text query into
 * one kotlinx serializable model.
 */
package ru.telvolin.books.octopus.network.entity.request.search

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a caller can set only the filters it needs, and input
 * missing any field still decodes.
 */
@Serializable
data class SearchPersonInputModelNet (
    val count: Int? = null,
    val page: Int? = null,
    val personRelationTypeIds: List<Int>? = null,
    val contentTypeIds: List<Int>? = null,
    val genreIds: List<Int>? = null,
    val publisherIds: List<Int>? = null,
    val badgeIds: List<Int>? = null,
    val catalogIds: List<Int>? = null,
    val languageIds: List<Int>? = null,
    val startYear: Int? = null,
    val finishYear: Int? = null,
    val query: String? = null,
)
