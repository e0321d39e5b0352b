/*
 * Holds suggestion items, an empty list when none are passed.
 */
package ru.telvolin.books.octopus.entity.response.search.suggestions

class SearchSuggestionsResultKmm(
    val items: List<SuggestionItemKmm> = emptyList()
)
