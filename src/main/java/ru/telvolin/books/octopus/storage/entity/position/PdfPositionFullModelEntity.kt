/*
 * Plain data holder tying a PDF page and read progress to a user, content id, full flag and update
 * time.
 */
package ru.telvolin.books.octopus.storage.entity.position

data class PdfPositionFullModelEntity(
    val userId: String,
    val contentId: Int,
    val isFull: Boolean,
    val readProgress: Float,
    val page: Int,
    val updateTime: Long,
)
