/*
 * Serializable list of suggestions that decodes to an empty list when absent.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

@Serializable
class SuggestionsOutputModelNet(
    val list: List<SuggestionModelNet> = emptyList()
)
