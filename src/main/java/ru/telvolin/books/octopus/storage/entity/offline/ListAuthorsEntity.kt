/*
 * Wraps a list of author entities in one serializable object.
 */
package ru.telvolin.books.octopus.storage.entity.offline

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.storage.entity.base.AuthorEntity

@Serializable
data class ListAuthorsEntity(
    val list: List<AuthorEntity>
)
