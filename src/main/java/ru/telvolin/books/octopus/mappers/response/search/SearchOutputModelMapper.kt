/*
 * Generic conversion for search sections like the named variant, with the caller supplying the
 * item mapper.
 */
package ru.telvolin.books.octopus.mappers.response.search

import ru.telvolin.books.octopus.entity.response.search.SearchOutputModelKmm
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet

/**
 * Items mapped to null are dropped, but totalCount is kept as sent, so it can exceed the list
 * size.
 */
fun <I, O> SearchOutputModelNet<I>.toKmm(mapNotNull: (I) -> O?): SearchOutputModelKmm<O> {
    return SearchOutputModelKmm(
        items = items?.mapNotNull(mapNotNull) ?: listOf(),
        totalCount = totalCount ?: 0,
        name = name ?: ""
    )
}
