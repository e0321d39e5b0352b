/*
 * Immutable value pairing a type string and a name with a count.
 */
package ru.telvolin.books.octopus.entity.response.search.newSearch

data class SearchChipsModelKmm(
    val type: String,
    val name: String,
    val count: Int,
)
