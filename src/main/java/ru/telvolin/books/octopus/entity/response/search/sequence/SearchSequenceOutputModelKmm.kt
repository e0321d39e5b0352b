/*
 * Wraps a list of T with its total count and sequence id.
 */
package ru.telvolin.books.octopus.entity.response.search.sequence

data class SearchSequenceOutputModelKmm<T>(
    val items: List<T>,
    val totalCount: Int,
    val sequenceId: Int
)
