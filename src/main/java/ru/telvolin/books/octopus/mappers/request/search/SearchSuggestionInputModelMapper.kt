/*
 * Converts the suggestion request both ways. toKmm turns a null query into an empty string, and
 * toNet turns an empty query back into null, so both null and "" come back as null after a round
 * trip.
 */
package ru.telvolin.books.octopus.mappers.request.search

import ru.telvolin.books.octopus.entity.request.search.SearchSuggestionInputModelKmm
import ru.telvolin.books.octopus.network.entity.request.search.SearchSuggestionInputModelNet

internal fun SearchSuggestionInputModelNet.toKmm(): SearchSuggestionInputModelKmm {
    return SearchSuggestionInputModelKmm(
        query = query ?: "",
        count = count
    )
}

internal fun SearchSuggestionInputModelKmm.toNet(): SearchSuggestionInputModelNet {
    return SearchSuggestionInputModelNet(
        count = count,
        query = query.toNullIfEmpty()
    )
}
