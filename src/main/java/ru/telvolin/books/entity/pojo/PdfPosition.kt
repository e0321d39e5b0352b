/*
 * Stored PDF reading position: progress value, page number and update timestamp.
 */
package ru.telvolin.books.entity.pojo

data class PdfPosition(
    val readProgress: Float,
    val page: Int,
    val updatedTimestamp: Long
)
