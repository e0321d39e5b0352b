/*
 * Wraps the top level of the genre tree as a list.
 */
package ru.telvolin.books.octopus.entity.response.search.filters

class GenreTreeModelKmm(
    val genres: List<GenreTreeItemModelKmm> = emptyList()
)
