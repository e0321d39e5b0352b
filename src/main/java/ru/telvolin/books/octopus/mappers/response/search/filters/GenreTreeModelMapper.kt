package ru.telvolin.books.octopus.mappers.response.search.filters

import ru.telvolin.books.octopus.entity.response.search.filters.GenreTreeModelKmm
import ru.telvolin.books.octopus.network.entity.response.search.filters.GenreTreeModelNet

/**
 * Converts the genre tree root, keeping only the top-level genres whose conversion returns a
 * non-null value.
 */
fun GenreTreeModelNet.toKmm(): GenreTreeModelKmm {
    return GenreTreeModelKmm(
        genres = genres.mapNotNull { it.toKmm() },
    )
}
