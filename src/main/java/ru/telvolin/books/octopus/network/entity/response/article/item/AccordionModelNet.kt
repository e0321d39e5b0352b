/*
 * Kotlinx-serializable pair of optional title and content strings, each null when absent.
 */
package ru.telvolin.books.octopus.network.entity.response.article.item

import kotlinx.serialization.Serializable

@Serializable
class AccordionModelNet(
    val title: String? = null,
    val content: String? = null,
)
