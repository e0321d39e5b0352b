/*
 * Generic conversion for named search sections, where the caller supplies the mapper for each
 * item.
 */
package ru.telvolin.books.octopus.mappers.response.search

import ru.telvolin.books.octopus.entity.response.search.SearchNamedOutputModelKmm
import ru.telvolin.books.octopus.network.entity.response.search.SearchNamedOutputModelNet

/**
 * A null name becomes "", null items become an empty list and a null total becomes 0.
 */
fun <I, O> SearchNamedOutputModelNet<I>.toKmm(mapNotNull: (I) -> O?): SearchNamedOutputModelKmm<O> {
    return SearchNamedOutputModelKmm(
        name = name ?: "",
        items = items?.mapNotNull(mapNotNull) ?: listOf(),
        totalCount = totalCount ?: 0
    )
}
