/*
 * Maps a network heading to its KMM model, yielding null when the heading has no content.
 */
package ru.telvolin.books.octopus.mappers.response.article.item

import ru.telvolin.books.octopus.entity.response.article.item.HeadingModelKmm
import ru.telvolin.books.octopus.network.entity.response.article.item.HeadingModelNet

internal fun HeadingModelNet.toKmm(): HeadingModelKmm? {
    content?.let { return HeadingModelKmm(it) }
        ?: return null
}
