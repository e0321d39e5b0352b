/*
 * Converts one genre tree node. It returns null when id or name is missing and sets absent counts
 * to 0. Child genres are mapped first, even for nodes that are then dropped.
 */
package ru.telvolin.books.octopus.mappers.response.search.filters

import ru.telvolin.books.octopus.entity.response.search.filters.GenreTreeItemModelKmm
import ru.telvolin.books.octopus.network.entity.response.search.filters.GenreTreeItemModelNet

fun GenreTreeItemModelNet.toKmm(): GenreTreeItemModelKmm? {
    return GenreTreeItemModelKmm(
        booksCount = booksCount ?: 0,
        booksCountWithChildren = booksCountWithChildren ?: 0,
        genres = genres.mapNotNull { it.toKmm() },
        id = id ?: return null,
        name = name ?: return null,
    )
}
