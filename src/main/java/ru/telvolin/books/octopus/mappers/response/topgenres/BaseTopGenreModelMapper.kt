/*
 * Converts a network top-genre entry into its shared model. The id is required; the other fields
 * get defaults.
 */
package ru.telvolin.books.octopus.mappers.response.topgenres

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.topgenres.BaseTopGenreModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.network.entity.response.feed.BaseTopGenreModelNet

fun BaseTopGenreModelNet.toKmm(): BaseTopGenreModelKmm? {
    // Without an id the function returns null before building anything. Background color stays
    // nullable, and a missing image becomes a default ImageUrlModelKmm().
    return BaseTopGenreModelKmm(
        id = this.id ?: return null,
        backgroundColor = this.backgroundColor,
        description = this.description ?: "",
        name = this.name ?: "",
        imageUrl = this.imageUrl?.toKmm() ?: ImageUrlModelKmm(),
    )
}
