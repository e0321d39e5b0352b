/*
 * Generic named search result whose name, items and total stay null when absent from the input.
 */
package ru.telvolin.books.octopus.network.entity.response.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchNamedOutputModelNet<out T>(
    val name: String? = null,
    val items: List<T>? = null,
    val totalCount: Int? = null
)
