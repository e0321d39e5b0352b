/*
 * Serializable article section with an optional title and content, each defaulting to null.
 */
package ru.telvolin.books.octopus.network.entity.response.article.item

import kotlinx.serialization.Serializable

@Serializable
class SectionModelNet(
    val title: String? = null,
    val content: String? = null,
)
