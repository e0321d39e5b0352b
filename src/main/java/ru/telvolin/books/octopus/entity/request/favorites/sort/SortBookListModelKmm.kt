/*
 * Holds sort and paging options for a book list query; only the read type must be given.
 */
package ru.telvolin.books.octopus.entity.request.favorites.sort

import ru.telvolin.books.octopus.entity.request.enum_.BookSortOrderKmm
import ru.telvolin.books.octopus.entity.response.enums.ClientReadTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm

/**
 * Content types, count and page default to null, and sort order defaults to ACTIVITY.
 */
class SortBookListModelKmm(
    val contentTypeIds: List<ContentTypeKmm>? = null,
    val sortOrder: BookSortOrderKmm = BookSortOrderKmm.ACTIVITY,
    val count: Int? = null,
    val page: Int? = null,
    val noPreview: Boolean = false,
    val clientReadBookTypeId: ClientReadTypeKmm,
)
