/*
 * Serializable request body for saving one book's rating with its update timestamp; every field
 * defaults to null, so callers may set any subset of them.
 */
package ru.telvolin.books.octopus.network.entity.request.rating

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SaveContentRatingModelNet(
    @SerialName("bookId")
    val bookId: Int? = null,
    @SerialName("rating")
    val rating: Int? = null,
    @SerialName("updatedTimestamp")
    val updatedTimestamp: Long? = null
)
