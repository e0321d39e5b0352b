/*
 * Carries the text query that school suggestions are requested for. The query cannot be null.
 */
package ru.telvolin.books.octopus.entity.request.school

class SchoolSuggestionsInputModelKmm(
    val query: String
)
