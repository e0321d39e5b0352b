/*
 * Holds book search results with their sort order and total count; items default to empty.
 */
package ru.telvolin.books.octopus.entity.response.search.books

import ru.telvolin.books.octopus.entity.response.common.book.BaseBookItemCollectionKmm

class BookSearchResultKmm(
    val sortOrder: Int,
    val items: List<BaseBookItemCollectionKmm> = emptyList(),
    val totalCount: Int

)
