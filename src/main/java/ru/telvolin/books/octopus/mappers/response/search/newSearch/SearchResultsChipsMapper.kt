/*
 * Converts one result chip. A missing type or name becomes an empty string and a missing count
 * becomes 0, so a chip is never dropped.
 */
package ru.telvolin.books.octopus.mappers.response.search.newSearch

import ru.telvolin.books.octopus.entity.response.search.newSearch.SearchChipsModelKmm
import ru.telvolin.books.octopus.network.entity.response.search.newSearch.SearchChipsModelNet

fun SearchChipsModelNet.toKmm(): SearchChipsModelKmm {
    return SearchChipsModelKmm(
        type = type ?: "",
        name = name ?: "",
        count = count ?: 0,
    )
}
