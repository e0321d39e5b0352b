/*
 * Holds the book search filters, sort order, free-text query and paging values as one
 * kotlinx.serialization request model. Every field is nullable and defaults to null, so a caller
 * sets only the filters it needs.
 */
package ru.telvolin.books.octopus.network.entity.request.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.enums.SearchSortOrderNet
import ru.telvolin.books.octopus.network.entity.response.enums.SearchSortOrderNetSerializer

/**
 * The sort order is encoded through SearchSortOrderNetSerializer instead of the enum's default
 * form, and excludeIds is written under the key "excludeBookIds". Renaming that property therefore
 * leaves the wire format unchanged.
 */
@Serializable
class SearchBookInputModelNet(
    val authorIds: List<Int>? = null,
    val readerIds: List<Int>? = null,
    val translatorIds: List<Int>? = null,
    val hostIds: List<Int>? = null,
    val sequenceIds: List<Int>? = null,
    val genreIds: List<Int>? = null,
    val kidGenreIds: List<Int>? = null,
    val publisherIds: List<Int>? = null,
    val badgeIds: List<Int>? = null,
    val contentTypeIds: List<Int>? = null,
    val tagIds: List<Int>? = null,
    val catalogIds: List<Int>? = null,
    val languageIds: List<Int>? = null,
    val stars: List<Int>? = null,
    val startYear: Int? = null,
    val finishYear: Int? = null,
    val age: Int? = null,
    @Serializable(SearchSortOrderNetSerializer::class)
    val sortOrder: SearchSortOrderNet? = null,
    val onlyAccessible: Boolean? = null,
    val query: String? = null,
    val count: Int? = null,
    val page: Int? = null,
    val parentIds: List<Int>? = null,
    @SerialName("excludeBookIds")
    val excludeIds: List<Int>? = null,
    val searchTypes: List<String>? = null
)
