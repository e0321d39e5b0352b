/*
 * Root of the genre tree response, holding the top-level genre nodes, or an empty list when
 * absent.
 */
package ru.telvolin.books.octopus.network.entity.response.search.filters

import kotlinx.serialization.Serializable

@Serializable
class GenreTreeModelNet(
    val genres: List<GenreTreeItemModelNet> = emptyList()
)
