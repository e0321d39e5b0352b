/*
 * Converts a network book search result into the shared model, mapping the sort order and each
 * book item through imported mappers.
 */
package ru.telvolin.books.octopus.mappers.response.search

import ru.telvolin.books.octopus.entity.response.search.SearchBookOutputModelKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.network.entity.response.search.SearchBookOutputModelNet

/**
 * Items whose conversion yields null are dropped, and a missing total becomes 0.
 */
fun SearchBookOutputModelNet.toKmm(): SearchBookOutputModelKmm = SearchBookOutputModelKmm(
    sortOrder = sortOrder?.toKmm(),
    items = items.mapNotNull { it.toKmm() },
    totalCount = totalCount ?: 0,
)
