/*
 * Serializable holder for a title, description and New Year theme flag; any field missing from the
 * input stays null.
 */
package ru.telvolin.books.octopus.network.entity.response.feed

import kotlinx.serialization.Serializable

@Serializable
data class DivinationModelNet(
    val title: String? = null,
    val description: String? = null,
    val isNewYearTheme: Boolean? = null
)
