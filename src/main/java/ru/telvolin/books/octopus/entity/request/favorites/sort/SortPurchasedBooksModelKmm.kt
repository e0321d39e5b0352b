/*
 * Holds sort and paging options for a purchased-books query.
 */
package ru.telvolin.books.octopus.entity.request.favorites.sort

import ru.telvolin.books.octopus.entity.request.enum_.BookSortOrderKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm

/**
 * Every parameter has a default, so it can be built with no arguments.
 */
class SortPurchasedBooksModelKmm(
    val contentTypeIds: List<ContentTypeKmm>? = null,
    val sortOrder: BookSortOrderKmm = BookSortOrderKmm.ACTIVITY,
    val count: Int? = null,
    val page: Int? = null,
)
