/*
 * EPUB position for one user and content item, with full flag.
 */
package ru.telvolin.books.entity.pojo

@Deprecated("Used it only for migration")
data class RoomEpubPosition(
    val userId: String,
    val contentId: Int,
    val isFull: Boolean,
    val position: EpubPosition
)
