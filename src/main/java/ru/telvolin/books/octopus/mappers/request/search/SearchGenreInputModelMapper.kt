/*
 * Converts the genre search request to its network model. The person, genre, publisher, badge,
 * catalog and language id lists and the query each become null when empty, while count, page and
 * both years pass straight across.
 */
package ru.telvolin.books.octopus.mappers.request.search

import ru.telvolin.books.octopus.entity.request.search.SearchGenreInputModelKmm
import ru.telvolin.books.octopus.network.entity.request.search.SearchGenreInputModelNet

internal fun SearchGenreInputModelKmm.toNet(): SearchGenreInputModelNet {
    return SearchGenreInputModelNet(
        count = count,
        page = page,
        personIds = personIds.toNullIfEmpty(),
        genreIds = genreIds.toNullIfEmpty(),
        publisherIds = publisherIds.toNullIfEmpty(),
        badgeIds = badgeIds.toNullIfEmpty(),
        catalogIds = catalogIds.toNullIfEmpty(),
        languageIds = languageIds.toNullIfEmpty(),
        startYear = startYear,
        finishYear = finishYear,
        query = query.toNullIfEmpty()
    )
}
