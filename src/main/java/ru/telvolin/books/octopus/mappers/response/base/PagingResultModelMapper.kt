/*
 * Converts a network page of items into the shared paging model, mapping each item through a
 * caller-supplied function.
 */
package ru.telvolin.books.octopus.mappers.response.base

import ru.telvolin.books.octopus.entity.response.base.PagingResultModelKmm
import ru.telvolin.books.octopus.network.entity.response.base.PagingResultModelNet

internal fun <I, O> PagingResultModelNet<I>.toKmm(mapNotNull: (I) -> O?): PagingResultModelKmm<O> {
    return PagingResultModelKmm(
        list = this.list?.mapNotNull(mapNotNull).orEmpty(),
        totalCount = this.totalCount ?: 0,
        totalPages = this.totalPages ?: 0,
        hasNextPage = this.hasNextPage ?: false,
        hasPrevPage = this.hasPrevPage ?: false,
        page = this.page ?: 0,
    )
}
