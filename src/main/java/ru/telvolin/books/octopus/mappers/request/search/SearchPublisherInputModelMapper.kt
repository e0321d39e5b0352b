/*
 * Converts the publisher search request to its network model by the same rule as the other search
 * mappers here. The person, genre, publisher, badge, catalog and language id lists and the query
 * turn into null when empty, and the other fields pass as they are.
 */
package ru.telvolin.books.octopus.mappers.request.search

import ru.telvolin.books.octopus.entity.request.search.SearchPublisherInputModelKmm
import ru.telvolin.books.octopus.network.entity.request.search.SearchPublisherInputModelNet

internal fun SearchPublisherInputModelKmm.toNet(): SearchPublisherInputModelNet {
    return SearchPublisherInputModelNet(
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
