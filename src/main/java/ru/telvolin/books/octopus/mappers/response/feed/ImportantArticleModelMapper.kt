/*
 * Converts a network important article into a shared model, returning null when id is missing.
 */
package ru.telvolin.books.octopus.mappers.response.feed

import ru.telvolin.books.octopus.entity.response.feed.ImportantArticleModelKmm
import ru.telvolin.books.octopus.network.entity.response.feed.ImportantArticleModelNet

fun ImportantArticleModelNet.toKmm(): ImportantArticleModelKmm? {
    return ImportantArticleModelKmm(
        id = id ?: return null,
        name = name ?: "",
        description = description ?: "",
        articleType = articleType?.toKmm(),
        coverUrl = coverUrl ?: ""
    )
}
