/*
 * Decides whether a book search request has enough input to run: either a non-blank query, or an
 * empty query with at least one filter set.
 */
package ru.telvolin.books.search.utils

import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel

fun SearchBookInputModel.hasPrams(): Boolean {
    // Because && binds first, a whitespace-only query fails both sides even when filters are set,
    // since it is neither empty nor correct.
    return query.isEmpty() && hasFilters() || query.correctQuery()
}

fun SearchBookInputModel.hasFilters(): Boolean {
    return authorIds.isNotEmpty() || readerIds.isNotEmpty() || translatorIds.isNotEmpty() ||
            sequenceIds.isNotEmpty() || genreIds.isNotEmpty() || publisherIds.isNotEmpty() ||
            badgeIds.isNotEmpty() || contentTypeIds.isNotEmpty() || catalogIds.isNotEmpty() ||
            languageIds.isNotEmpty() || stars.isNotEmpty() || startYear != null ||
            finishYear != null || age != null
}

fun String.correctQuery() =
    length >= 1 && !isBlank()
