/*
 * Serializable title-and-content pair for one table entry; any absent field defaults to null.
 */
package ru.telvolin.books.octopus.network.entity.response.article.item

import kotlinx.serialization.Serializable

@Serializable
class TableItemNet(
    val title: String? = null,
    val content: String? = null,
)
