/*
 * Network model of one book's rating; each field defaults to null when missing.
 */
package ru.telvolin.books.octopus.network.entity.response.rating

import kotlinx.serialization.Serializable

@Serializable
class ContentRatingModelNet(
    val bookId: Int? = null,
    val rating: Int? = null,
    val updatedTimestamp: Long? = null
)
