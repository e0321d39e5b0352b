/*
 * Converts a network sequence search hit into its shared model: a missing id or name yields null,
 * and a missing book count becomes 0.
 */
package ru.telvolin.books.octopus.mappers.response.search.sequence

import ru.telvolin.books.octopus.entity.response.search.sequence.SearchSequenceModelKmm
import ru.telvolin.books.octopus.network.entity.response.search.sequence.SearchSequenceModelNet

public fun SearchSequenceModelNet.toKmm(): SearchSequenceModelKmm? {
    return SearchSequenceModelKmm(
        id = id ?: return null,
        name = name ?: return null,
        booksCount = booksCount ?: 0,
    )
}
