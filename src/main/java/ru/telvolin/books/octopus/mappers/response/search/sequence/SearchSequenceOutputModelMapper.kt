/*
 * Converts a paged network sequence search result into its shared model, using a mapper supplied
 * by the caller for each item.
 */
package ru.telvolin.books.octopus.mappers.response.search.sequence

import ru.telvolin.books.octopus.entity.response.search.sequence.SearchSequenceOutputModelKmm
import ru.telvolin.books.octopus.network.entity.response.search.sequence.SearchSequenceOutputModelNet

public fun <I : Any, O : Any> SearchSequenceOutputModelNet<I>.toKmm(mapNotNull: (I) -> O?): SearchSequenceOutputModelKmm<O> {
    return SearchSequenceOutputModelKmm(
        items = when {
            // Items the mapper turns into null are dropped, so the result may hold fewer entries
            // than the network list. A null list becomes empty, and missing counts and ids become
            // 0.
            items != null -> items.mapNotNull(mapNotNull)
            else -> listOf()
        },
        totalCount = totalCount ?: 0,
        sequenceId = sequenceId ?: 0,
    )
}
