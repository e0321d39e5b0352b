/*
 * Converts search sort order between network and Kmm forms, where the Kmm DEFAULT stands for an
 * absent network value.
 */
package ru.telvolin.books.octopus.mappers.response.enums

import ru.telvolin.books.octopus.entity.response.enums.SearchSortOrderKmm
import ru.telvolin.books.octopus.network.entity.response.enums.SearchSortOrderNet

/**
 * The receiver is nullable, so a missing network sort order (null) becomes DEFAULT.
 */
fun SearchSortOrderNet?.toKmm() = when (this) {
    SearchSortOrderNet.STARS -> SearchSortOrderKmm.STARS
    SearchSortOrderNet.TITLE -> SearchSortOrderKmm.TITLE
    SearchSortOrderNet.NEW -> SearchSortOrderKmm.NEW
    null -> SearchSortOrderKmm.DEFAULT
}

internal fun SearchSortOrderKmm.toNet() = when (this) {
    SearchSortOrderKmm.STARS -> SearchSortOrderNet.STARS
    SearchSortOrderKmm.TITLE -> SearchSortOrderNet.TITLE
    SearchSortOrderKmm.NEW -> SearchSortOrderNet.NEW
    // DEFAULT goes out as null, so this function returns SearchSortOrderNet? and DEFAULT survives
    // a round trip through null.
    SearchSortOrderKmm.DEFAULT -> null
}
