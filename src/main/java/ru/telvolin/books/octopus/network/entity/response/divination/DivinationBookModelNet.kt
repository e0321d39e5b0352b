/*
 * Serializable book entry made of an optional id and image.
 */
package ru.telvolin.books.octopus.network.entity.response.divination

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet

/**
 * The null defaults let the JSON omit either key.
 */
@Serializable
class DivinationBookModelNet(
    val bookId: Int? = null,
    val imageUrl: ImageUrlModelNet? = null
)
