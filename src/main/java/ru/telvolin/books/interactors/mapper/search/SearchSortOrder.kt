/*
 * Translates the app's search sort order into the shared-module enum.
 */
package ru.telvolin.books.interactors.mapper.search

import ru.telvolin.books.entity.pojo.search.SearchSortOrder
import ru.telvolin.books.octopus.entity.response.enums.SearchSortOrderKmm

fun SearchSortOrder.toKmm(): SearchSortOrderKmm {
    // Any value other than these three falls back to DEFAULT.
    return when (this) {
        SearchSortOrder.STARS -> SearchSortOrderKmm.STARS
        SearchSortOrder.NEW -> SearchSortOrderKmm.NEW
        SearchSortOrder.TITLE -> SearchSortOrderKmm.TITLE
        else -> SearchSortOrderKmm.DEFAULT
    }
}
