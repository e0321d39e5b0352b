/*
 * Describes one genre from a search-filter response and nests its subgenres recursively as the
 * same type.
 */
package ru.telvolin.books.octopus.network.entity.response.search.filters

import kotlinx.serialization.Serializable

@Serializable
class GenreTreeItemModelNet(
    val booksCount: Int? = null,
    val booksCountWithChildren: Int? = null,
    val genres: List<GenreTreeItemModelNet> = emptyList(),
    val id: Int? = null,
    val name: String? = null
)
