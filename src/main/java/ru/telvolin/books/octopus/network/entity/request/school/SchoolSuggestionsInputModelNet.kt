/*
 * Serializable request carrying the one required text query for school suggestions.
 */
package ru.telvolin.books.octopus.network.entity.request.school

import kotlinx.serialization.Serializable

@Serializable
class SchoolSuggestionsInputModelNet(
    val query: String
)
