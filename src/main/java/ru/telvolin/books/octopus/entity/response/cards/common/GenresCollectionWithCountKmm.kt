/*
 * Holds a genre list with a separate totalCount that is not derived from items.size.
 */
package ru.telvolin.books.octopus.entity.response.cards.common

class GenresCollectionWithCountKmm(
    val totalCount: Int = 0,
    val items: List<BaseGenreModelKmm> = emptyList(),
)
