/*
 * Converts a network book search page into BookSearchResultKmm: a missing sortOrder or totalCount
 * becomes 0, and items whose conversion returns null are dropped.
 */
package ru.telvolin.books.octopus.mappers.response.search.books

import ru.telvolin.books.octopus.entity.response.search.books.BookSearchResultKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.network.entity.response.search.book.BookSearchResultNet

fun BookSearchResultNet.toKmm(): BookSearchResultKmm {
    return BookSearchResultKmm(
        sortOrder = sortOrder ?: 0,
        items = items.mapNotNull { it.toKmm() },
        totalCount = totalCount ?: 0,
    )
}
