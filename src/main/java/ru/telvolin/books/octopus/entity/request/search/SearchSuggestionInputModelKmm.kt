/*
 * Holds suggestion query text and an optional count; as a plain class, instances compare by
 * identity.
 */
package ru.telvolin.books.octopus.entity.request.search

class SearchSuggestionInputModelKmm(
    val query: String,
    val count: Int? = null
)
