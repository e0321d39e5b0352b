/*
 * Turns a network article into the shared full-article model, or into null when the id or the item
 * list is missing. Other absent fields become empty values or stay null.
 */
package ru.telvolin.books.octopus.mappers.response.article

import ru.telvolin.books.octopus.entity.response.article.FullArticleModelKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.network.entity.response.article.FullArticleModelNet

internal fun FullArticleModelNet.toKmm(): FullArticleModelKmm? {
    return FullArticleModelKmm(
        id = id ?: return null,
        publishedTimestamp = publishedTimestamp,
        readSeconds = readSeconds,
        articleType = articleType?.toKmm(),
        name = name ?: "",
        coverUrl = coverUrl ?: "",
        author = author?.toKmm(),
        tags = tags?.mapNotNull { it.toKmm() } ?: emptyList(),
        books = books?.mapNotNull { it.toKmm() } ?: emptyList(),
        linkedArticles = linkedArticles?.toKmm(),
        items = items?.map { it.toKmm() } ?: return null
    )
}
