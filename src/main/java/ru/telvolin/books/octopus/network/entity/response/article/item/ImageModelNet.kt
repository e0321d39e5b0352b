/*
 * Serializable article image item; a missing url or description decodes as null.
 */
package ru.telvolin.books.octopus.network.entity.response.article.item

import kotlinx.serialization.Serializable

@Serializable
class ImageModelNet(
    val url: String? = null,
    val description: String? = null,
)
