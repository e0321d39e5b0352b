/*
 * Converts a network top-genre section, including its nested items, into the shared model. The
 * section is dropped as null when it has no topGenreId.
 */
package ru.telvolin.books.octopus.mappers.response.topgenres

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.topgenres.TopGenreModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.network.entity.response.topgenres.TopGenreModelNet

fun TopGenreModelNet.toKmm(): TopGenreModelKmm? {
    // A missing theme becomes 0 and a missing items list becomes empty. Items go through map
    // rather than mapNotNull, so every element's converted result is kept in place.
    return TopGenreModelKmm(
        topGenreId = this.topGenreId ?: return null,
        theme = this.theme ?: 0,
        name = this.name ?: "",
        description = this.description ?: "",
        backgroundColor = this.backgroundColor,
        imageUrl = this.imageUrl?.toKmm() ?: ImageUrlModelKmm(),
        items = this.items?.map { it.toKmm() } ?: emptyList(),
    )
}
