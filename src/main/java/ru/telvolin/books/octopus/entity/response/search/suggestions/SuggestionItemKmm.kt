package ru.telvolin.books.octopus.entity.response.search.suggestions

/**
 * One search suggestion: the text offered to complete the query.
 */
class SuggestionItemKmm(
    val text: String
)
