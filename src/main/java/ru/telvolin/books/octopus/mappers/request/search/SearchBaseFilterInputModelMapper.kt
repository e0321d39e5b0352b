/*
 * Builds the network request for a filtered base search. Every id list and the query go through
 * toNullIfEmpty, so an empty value reaches the network model as null. Years, count and page pass
 * through as they are.
 */
package ru.telvolin.books.octopus.mappers.request.search

import ru.telvolin.books.octopus.entity.request.search.SearchBaseFilterInputModelKmm
import ru.telvolin.books.octopus.network.entity.request.search.SearchBaseFilterInputModelNet

internal fun SearchBaseFilterInputModelKmm.toNet(): SearchBaseFilterInputModelNet {
    return SearchBaseFilterInputModelNet(
        genreIds = genreIds.toNullIfEmpty(),
        publisherIds = publisherIds.toNullIfEmpty(),
        badgeIds = badgeIds.toNullIfEmpty(),
        catalogIds = catalogIds.toNullIfEmpty(),
        languageIds = languageIds.toNullIfEmpty(),
        startYear = startYear,
        finishYear = finishYear,
        count = count,
        page = page,
        query = query.toNullIfEmpty()
    )
}
