/*
 * Converts the app's sequence, publisher and genre search inputs into shared-module request types.
 * All three pass the same eleven fields unchanged in one positional order: person, genre,
 * publisher, badge, catalog and language ids, then year range, count, page and query.
 */
package ru.telvolin.books.interactors.mapper.search

import ru.telvolin.books.entity.pojo.request.search.SearchGenreInputModel
import ru.telvolin.books.entity.pojo.request.search.SearchPublisherInputModel
import ru.telvolin.books.entity.pojo.request.search.SearchSequenceInputModel
import ru.telvolin.books.octopus.entity.request.search.SearchGenreInputModelKmm
import ru.telvolin.books.octopus.entity.request.search.SearchPublisherInputModelKmm
import ru.telvolin.books.octopus.entity.request.search.SearchSequenceInputModelKmm

/**
 * Arguments are positional, so reordering them could swap fields of matching type, such as
 * startYear and finishYear, without a compile error.
 */
fun SearchSequenceInputModel.toKmm(): SearchSequenceInputModelKmm = SearchSequenceInputModelKmm(
    personIds,
    genreIds,
    publisherIds,
    badgeIds,
    catalogIds,
    languageIds,
    startYear,
    finishYear,
    count,
    page,
    query
)

/**
 * Mirrors the sequence mapping, so a field added to one input usually needs adding here too.
 */
fun SearchPublisherInputModel.toKmm(): SearchPublisherInputModelKmm = SearchPublisherInputModelKmm(
    personIds,
    genreIds,
    publisherIds,
    badgeIds,
    catalogIds,
    languageIds,
    startYear,
    finishYear,
    count,
    page,
    query
)

/**
 * Uses the same field order as the other two; keep all three in step with their constructors.
 */
fun SearchGenreInputModel.toKmm(): SearchGenreInputModelKmm = SearchGenreInputModelKmm(
    personIds,
    genreIds,
    publisherIds,
    badgeIds,
    catalogIds,
    languageIds,
    startYear,
    finishYear,
    count,
    page,
    query
)
