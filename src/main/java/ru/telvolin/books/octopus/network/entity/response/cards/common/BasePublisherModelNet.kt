/*
 * Serializable publisher record whose id, name and nested image URL model each default to null
 * when the input omits them.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.common

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet

@Serializable
class BasePublisherModelNet(
    val id: Int? = null,
    val name: String? = null,
    val imageUrl: ImageUrlModelNet? = null
)
