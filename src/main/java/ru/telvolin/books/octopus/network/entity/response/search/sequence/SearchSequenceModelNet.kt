/*
 * Holds one sequence result from a search response; each field defaults to null, so absent JSON
 * keys still decode.
 */
package ru.telvolin.books.octopus.network.entity.response.search.sequence

import kotlinx.serialization.Serializable

@Serializable
data class SearchSequenceModelNet(
    val booksCount: Int? = null,
    val id: Int? = null,
    val name: String? = null,
)
