package ru.telvolin.books.octopus.network.entity.response.search.sequence

import kotlinx.serialization.Serializable

/**
 * Sequence of entities
 *
 * @param T type of the entities in [items]
 */
@Serializable
class SearchSequenceOutputModelNet<T>(
    val items: List<T>? = null,
    val totalCount: Int? = null,
    val sequenceId: Int? = null
)
