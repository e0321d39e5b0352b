/*
 * Holds a serializable list of reviews; if items is missing it decodes as null, not as an empty
 * list.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.review

import kotlinx.serialization.Serializable

@Serializable
data class ReviewListModelNet(
    val items: List<BookReviewModelNet>? = null
)
