/*
 * Converts a network suggestions result into its shared model by mapping every item with the
 * per-item suggestion mapper.
 */
package ru.telvolin.books.octopus.mappers.response.search.suggestions

import ru.telvolin.books.octopus.entity.response.search.suggestions.SearchSuggestionsResultKmm
import ru.telvolin.books.octopus.network.entity.response.search.suggestions.SuggestionItemNet
import ru.telvolin.books.octopus.network.entity.response.search.suggestions.SuggestionsResultNet

public fun SuggestionsResultNet.toKmm(): SearchSuggestionsResultKmm {
    // Items map one to one and none is dropped, because the item mapper never returns null.
    return SearchSuggestionsResultKmm(
        items = items.map(SuggestionItemNet::toKmm),
    )
}
