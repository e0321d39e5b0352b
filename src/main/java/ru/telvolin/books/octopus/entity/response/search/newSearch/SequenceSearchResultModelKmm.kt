/*
 * Pairs a sequence id and name with its total count.
 */
package ru.telvolin.books.octopus.entity.response.search.newSearch

data class SequenceSearchResultModelKmm(
    val id: Int,
    val name: String,
    val totalCount: Int,
)
