/*
 * Carries heading text content; a missing field falls back to its null default.
 */
package ru.telvolin.books.octopus.network.entity.response.article.item

import kotlinx.serialization.Serializable

@Serializable
class HeadingModelNet(
    val content: String? = null
)
