/*
 * Immutable value of float read progress, page number and update timestamp, compared field by
 * field.
 */
package ru.telvolin.books.octopus.entity.response.position

data class PdfPositionModelKmm(
    val readProgress: Float,
    val page: Int,
    val updatedTimestamp: Long
)
