package ru.telvolin.books.octopus.network.entity.response.search.suggestions

import kotlinx.serialization.Serializable

/**
 * Результат запроса с промежуточным результатом поиска
 */
@Serializable
class SuggestionsResultNet(
    val items: List<SuggestionItemNet> = emptyList()
)
