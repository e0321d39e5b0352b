/*
 * Holds a decoded book search response: the sort order, read through its own serializer, the
 * matching book collection items and the total count.
 */
package ru.telvolin.books.octopus.network.entity.response.search

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.book.BaseBookItemCollectionNet
import ru.telvolin.books.octopus.network.entity.response.enums.SearchSortOrderNet
import ru.telvolin.books.octopus.network.entity.response.enums.SearchSortOrderNetSerializer

/**
 * Fields missing from the input keep their defaults, so items becomes an empty list rather than
 * null.
 */
@Serializable
class SearchBookOutputModelNet(
    @Serializable(with = SearchSortOrderNetSerializer::class)
    val sortOrder: SearchSortOrderNet? = null,
    val items: List<BaseBookItemCollectionNet> = listOf(),
    val totalCount: Int? = null
)
