/*
 * Builds the shared-module book search request from the app input, passing ids, year range, paging
 * and query through unchanged; only sortOrder is converted. Arguments are positional, so their
 * order must match the constructor's.
 */
package ru.telvolin.books.interactors.mapper.search

import ru.telvolin.books.entity.pojo.request.search.SearchBookInputModel
import ru.telvolin.books.octopus.entity.request.search.SearchBookInputModelKmm

fun SearchBookInputModel.toKmm() = SearchBookInputModelKmm(
    authorIds,
    readerIds,
    translatorIds,
    hostIds,
    sequenceIds,
    genreIds,
    kidGenreIds,
    publisherIds,
    badgeIds,
    contentTypeIds,
    tagIds,
    catalogIds,
    languageIds,
    stars,
    startYear,
    finishYear,
    age,
    sortOrder.toKmm(),
    onlyAccessible,
    query,
    count,
    page,
    parentIds,
    excludeIds,
    searchTypes
)
