/*
 * Converts the person search request to its network model. Every list, including the relation type
 * and content type ids, and the query are sent as null when empty, through toNullIfEmpty from the
 * book search mapper. Count, page and the year bounds pass through unchanged.
 */
package ru.telvolin.books.octopus.mappers.request.search

import ru.telvolin.books.octopus.entity.request.search.SearchPersonInputModelKmm
import ru.telvolin.books.octopus.network.entity.request.search.SearchPersonInputModelNet

internal fun SearchPersonInputModelKmm.toNet(): SearchPersonInputModelNet {
    return SearchPersonInputModelNet(
        count = count,
        page = page,
        personRelationTypeIds = personRelationTypeIds.toNullIfEmpty(),
        contentTypeIds = contentTypeIds.toNullIfEmpty(),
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
