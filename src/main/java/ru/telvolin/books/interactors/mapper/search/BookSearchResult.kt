/*
 * Maps a book search result into the app model, keeping sort order and total count and converting
 * each item, in order, with a toAppData overload in scope.
 */
package ru.telvolin.books.interactors.mapper.search

import ru.telvolin.books.entity.pojo.search.books.BookSearchResult
import ru.telvolin.books.interactors.mapper.toAppData
import ru.telvolin.books.octopus.entity.response.search.books.BookSearchResultKmm

fun BookSearchResultKmm.toAppData() = BookSearchResult(
    sortOrder,
    items.map { it.toAppData() },
    totalCount
)
