/*
 * Room table row holding a user's PDF position as a page number plus a progress value, with at
 * most two rows per user and content, split by isFull.
 */
package ru.telvolin.books.room.entities.positions

import androidx.room.Entity
import ru.telvolin.books.room.entities.LocalEntity

@Entity(
    tableName = "pdf_positions_entity",
    primaryKeys = ["userId", "contentId", "isFull"]
)
data class PdfPositionEntity(
    val userId: String,
    val contentId: Int,
    val readProgress: Float,
    val page: Int,
    val updateTime: Long,
    val isFull: Boolean
) : LocalEntity
