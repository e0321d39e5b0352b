/*
 * Maps the plain base search request to the network model. Only the query is normalised, with an
 * empty string becoming null.
 */
package ru.telvolin.books.octopus.mappers.request.search

import ru.telvolin.books.octopus.entity.request.search.SearchBaseInputModelKmm
import ru.telvolin.books.octopus.network.entity.request.search.SearchBaseInputModelNet

internal fun SearchBaseInputModelKmm.toNet(): SearchBaseInputModelNet {
    return SearchBaseInputModelNet(
        count = count,
        page = page,
        query = query.toNullIfEmpty(),
    )
}
