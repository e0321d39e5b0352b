/*
 * Maps a network paragraph to its KMM model, requiring content and converting an optional style.
 */
package ru.telvolin.books.octopus.mappers.response.article.item

import ru.telvolin.books.octopus.entity.response.article.item.ParagraphModelKmm
import ru.telvolin.books.octopus.network.entity.response.article.item.ParagraphModelNet

internal fun ParagraphModelNet.toKmm(): ParagraphModelKmm? {
    return content?.let {
        return@let ParagraphModelKmm(
            content = it,
            style = style?.toKmm()
        )
    } ?: return null
}
