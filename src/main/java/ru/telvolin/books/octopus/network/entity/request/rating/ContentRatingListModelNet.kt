/*
 * Request body that serializes a list of book ids under the JSON key bookIds.
 */
package ru.telvolin.books.octopus.network.entity.request.rating

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ContentRatingListModelNet(
    @SerialName("bookIds")
    val bookIds: List<Int>
)
