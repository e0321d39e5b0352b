/*
 * Converts one network suggestion into its shared model, turning missing text into an empty
 * string.
 */
package ru.telvolin.books.octopus.mappers.response.search.suggestions

import ru.telvolin.books.octopus.entity.response.search.suggestions.SuggestionItemKmm
import ru.telvolin.books.octopus.network.entity.response.search.suggestions.SuggestionItemNet

public fun SuggestionItemNet.toKmm(): SuggestionItemKmm {
    return SuggestionItemKmm(text = text ?: "")
}
