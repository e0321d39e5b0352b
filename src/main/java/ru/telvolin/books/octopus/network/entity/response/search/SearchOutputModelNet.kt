/*
 * Generic serializable search result with optional items, total count and name; any field missing
 * from the input takes its null default.
 */
package ru.telvolin.books.octopus.network.entity.response.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchOutputModelNet<T>(
    val items: List<T>? = null,
    val totalCount: Int? = null,
    val name: String? = null,
)
