/*
 * Converts a network review into the shared model: missing text fields become empty strings and a
 * missing rating becomes 0.
 */
package ru.telvolin.books.octopus.mappers.response.cards.review

import ru.telvolin.books.octopus.entity.response.cards.review.BookReviewModelKmm
import ru.telvolin.books.octopus.network.entity.response.cards.review.BookReviewModelNet

fun BookReviewModelNet.toKmm(): BookReviewModelKmm = BookReviewModelKmm(
    text = text.orEmpty(),
    reviewerName = reviewerName.orEmpty(),
    reviewerImageUrl = reviewerImageUrl.orEmpty(),
    date = date.orEmpty(),
    bookRating = bookRating ?: 0
)
