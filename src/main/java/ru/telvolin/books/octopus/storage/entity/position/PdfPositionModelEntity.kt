/*
 * Plain data holder for a PDF page, read progress and update time, without the serialization
 * annotation.
 */
package ru.telvolin.books.octopus.storage.entity.position

data class PdfPositionModelEntity(
    val readProgress: Float,
    val page: Int,
    val updateTime: Long
)
