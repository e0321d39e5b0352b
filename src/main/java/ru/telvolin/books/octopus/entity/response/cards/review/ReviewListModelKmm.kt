/*
 * Wraps a list of BookReviewModelKmm entries.
 */
package ru.telvolin.books.octopus.entity.response.cards.review

/**
 * Omitting items yields an empty list rather than null.
 */
data class ReviewListModelKmm(
    val items: List<BookReviewModelKmm> = emptyList()
)
