/*
 * Carries a single search suggestion's text, deserialized via kotlinx.serialization.
 */
package ru.telvolin.books.octopus.network.entity.response.search.suggestions

import kotlinx.serialization.Serializable

/**
 * The null default lets payloads without text still decode.
 */
@Serializable
class SuggestionItemNet(
    val text: String? = null
)
