/*
 * Converts a network top-genre list into a shared model with empty-string defaults for its text
 * fields.
 */
package ru.telvolin.books.octopus.mappers.response.feed

import ru.telvolin.books.octopus.entity.response.feed.TopGenreListModelKmm
import ru.telvolin.books.octopus.mappers.response.topgenres.toKmm
import ru.telvolin.books.octopus.network.entity.response.feed.TopGenreListModelNet

fun TopGenreListModelNet.toKmm(): TopGenreListModelKmm {
    return TopGenreListModelKmm(
        title = title ?: "",
        description = description ?: "",
        items = items?.mapNotNull { it.toKmm() } ?: listOf()
    )
}
