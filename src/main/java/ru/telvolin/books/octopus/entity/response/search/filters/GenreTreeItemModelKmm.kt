/*
 * Describes one genre tree node; its genres list nests child nodes of the same type recursively.
 */
package ru.telvolin.books.octopus.entity.response.search.filters

class GenreTreeItemModelKmm(
    val booksCount: Int,
    val booksCountWithChildren: Int,
    val genres: List<GenreTreeItemModelKmm> = emptyList(),
    val id: Int,
    val name: String
)
