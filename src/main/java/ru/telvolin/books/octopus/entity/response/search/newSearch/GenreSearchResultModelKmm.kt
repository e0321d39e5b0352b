/*
 * Immutable value for one genre hit with its total count.
 */
package ru.telvolin.books.octopus.entity.response.search.newSearch

data class GenreSearchResultModelKmm(
    val id: Int,
    val name: String,
    val totalCount: Int,
)
