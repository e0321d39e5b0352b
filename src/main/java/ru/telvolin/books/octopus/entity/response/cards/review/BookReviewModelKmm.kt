/*
 * Value holder for one review's display fields.
 */
package ru.telvolin.books.octopus.entity.response.cards.review

/**
 * Every field has a default, so BookReviewModelKmm() with no arguments is valid.
 */
data class BookReviewModelKmm(
    val text: String = "",
    val reviewerName: String = "",
    val reviewerImageUrl: String = "",
    val date: String = "",
    val bookRating: Int = 0
)
