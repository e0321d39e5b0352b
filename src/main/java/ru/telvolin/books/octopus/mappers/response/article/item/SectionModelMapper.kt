/*
 * Maps a network section to its KMM model, returning null when content is missing.
 */
package ru.telvolin.books.octopus.mappers.response.article.item

import ru.telvolin.books.octopus.entity.response.article.item.SectionModelKmm
import ru.telvolin.books.octopus.network.entity.response.article.item.SectionModelNet

internal fun SectionModelNet.toKmm(): SectionModelKmm? {
    return content?.let {
        return@let SectionModelKmm(
            content = it,
            title = title ?: ""
        )
    } ?: return null
}
