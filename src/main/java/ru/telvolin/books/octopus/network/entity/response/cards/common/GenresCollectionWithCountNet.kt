/*
 * Serializable genre list with a count; totalCount must appear but may be null, while missing
 * items become empty.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.common

import kotlinx.serialization.Serializable

@Serializable
class GenresCollectionWithCountNet(
    val totalCount: Int?,
    val items: List<BaseGenreModelNet> = emptyList(),
)
