/*
 * Kotlinx-serializable quote holding optional content text and an optional AuthorQuoteModelNet,
 * both defaulting to null.
 */
package ru.telvolin.books.octopus.network.entity.response.article.item

import kotlinx.serialization.Serializable

@Serializable
class ArticleQuoteModelNet(
    val content: String? = null,
    val author: AuthorQuoteModelNet? = null,
)
