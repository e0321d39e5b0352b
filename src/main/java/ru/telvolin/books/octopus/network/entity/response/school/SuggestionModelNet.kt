/*
 * Serializable single suggestion whose text stays null when the input omits it.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

@Serializable
data class SuggestionModelNet(
    val text: String? = null
)
