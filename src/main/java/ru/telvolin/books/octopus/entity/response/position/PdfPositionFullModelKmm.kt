/*
 * Immutable value pairing a user id and content id with an isFull flag, float read progress, page
 * and timestamp.
 */
package ru.telvolin.books.octopus.entity.response.position

data class PdfPositionFullModelKmm(
    val userId: String,
    val contentId: Int,
    val isFull: Boolean,
    val readProgress: Float,
    val page: Int,
    val updatedTimestamp: Long
)
