/*
 * Converts a network tag to the shared model, returning null for a tag without a name.
 */
package ru.telvolin.books.octopus.mappers.response.article

import ru.telvolin.books.octopus.entity.response.article.TagModelKmm
import ru.telvolin.books.octopus.network.entity.response.article.TagModelNet

internal fun TagModelNet.toKmm(): TagModelKmm? {
    return TagModelKmm(
        name = name ?: return null
    )
}
