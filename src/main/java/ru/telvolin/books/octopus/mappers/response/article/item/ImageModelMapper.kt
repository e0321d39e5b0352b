/*
 * Maps a network image to its KMM model; an image without url is discarded.
 */
package ru.telvolin.books.octopus.mappers.response.article.item

import ru.telvolin.books.octopus.entity.response.article.item.ImageModelKmm
import ru.telvolin.books.octopus.network.entity.response.article.item.ImageModelNet

internal fun ImageModelNet.toKmm(): ImageModelKmm? {
    return url?.let {
        // A missing description becomes an empty string, so only the url decides whether the image
        // survives.
        return@let ImageModelKmm(it, description ?: "")
    } ?: return null
}
