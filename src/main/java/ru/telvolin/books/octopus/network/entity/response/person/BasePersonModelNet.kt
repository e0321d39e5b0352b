/*
 * Holds a person's id, name and image reference decoded by kotlinx.serialization.
 */
package ru.telvolin.books.octopus.network.entity.response.person

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet

/**
 * Every field defaults to null, so absent keys still decode; as a non-data class, instances
 * compare by reference.
 */
@Serializable
class BasePersonModelNet(
    val id: Int? = null,
    val name: String? = null,
    val imageUrl: ImageUrlModelNet? = null,
)
