/*
 * Serializable author record pairing an id and name with an image model.
 */
package ru.telvolin.books.octopus.storage.entity.base

import kotlinx.serialization.Serializable

@Serializable
data class AuthorEntity(
    val id: Int,
    val name: String,
    val imageUrl: ImageUrlModelEntity
)
