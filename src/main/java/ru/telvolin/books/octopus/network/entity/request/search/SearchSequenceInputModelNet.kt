/*
 * Holds serializable filters for a sequence search: optional ID lists, a year range and a text
 * query, plus a required page size and page number.
 */
package ru.telvolin.books.octopus.network.entity.request.search

import kotlinx.serialization.Serializable

/**
 * count and page have no defaults, so decoding input that lacks either one fails, while every
 * other field may be absent.
 */
@Serializable
data class SearchSequenceInputModelNet(
    val personIds: List<Int>? = null,
    val genreIds: List<Int>? = null,
    val publisherIds: List<Int>? = null,
    val badgeIds: List<Int>? = null,
    val catalogIds: List<Int>? = null,
    val languageIds: List<Int>? = null,
    val startYear: Int? = null,
    val finishYear: Int? = null,
    val count: Int,
    val page: Int,
    val query: String? = null
)
