/*
 * Holds sort and paging options for a wished-books query.
 */
package ru.telvolin.books.octopus.entity.request.favorites.sort

import ru.telvolin.books.octopus.entity.request.enum_.BookSortOrderKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm

/**
 * All parameters have defaults: onlyAccessible starts false and sort order starts as ACTIVITY.
 */
class SortWishBooksModelKmm(
    val contentTypeIds: List<ContentTypeKmm>? = null,
    val sortOrder: BookSortOrderKmm = BookSortOrderKmm.ACTIVITY,
    val count: Int? = null,
    val page: Int? = null,
    val onlyAccessible: Boolean = false,
)
