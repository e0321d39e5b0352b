/*
 * Serializable wrapper for a table's entries; an absent list decodes as null rather than empty.
 */
package ru.telvolin.books.octopus.network.entity.response.article.item

import kotlinx.serialization.Serializable

@Serializable
class TableModelNet(
    val items: List<TableItemNet>? = null,
)
