/*
 * Holds one serializable book review; every field defaults to null, so keys absent from the input
 * decode without error.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.review

import kotlinx.serialization.Serializable

@Serializable
data class BookReviewModelNet(
    val text: String? = null,
    val reviewerName: String? = null,
    val reviewerImageUrl: String? = null,
    val date: String? = null,
    val bookRating: Int? = null
)
