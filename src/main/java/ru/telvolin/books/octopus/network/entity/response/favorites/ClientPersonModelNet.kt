/*
 * Holds a person record decoded from the network, with an optional image.
 */
package ru.telvolin.books.octopus.network.entity.response.favorites

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet

/**
 * Every property has a default, so keys missing from the JSON decode as null, empty or zero.
 */
@Serializable
class ClientPersonModelNet(
    val id: Int? = null,
    val name: String = "",
    val updatedTimestamp: Long = 0,
    val updatedDateTime: String = "",
    val booksCount: Int = 0,
    val imageUrl: ImageUrlModelNet? = null
)
