/*
 * PDF position for one user and content item, wrapping a PdfPosition.
 */
package ru.telvolin.books.entity.pojo

@Deprecated("Used it only for migration")
data class RoomPdfPosition(
    val userId: String,
    val contentId: Int,
    val isFull: Boolean,
    val position: PdfPosition
)
