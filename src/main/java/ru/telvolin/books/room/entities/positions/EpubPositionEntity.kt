/*
 * Room table row holding a user's EPUB position: overall progress, a root index with an offset
 * inside it, and the update time.
 */
package ru.telvolin.books.room.entities.positions

import androidx.room.Entity
import ru.telvolin.books.room.entities.LocalEntity

/**
 * The key matches the other position tables, so each user and content pair has at most two rows,
 * split by isFull.
 */
@Entity(
    tableName = "epub_positions_entity",
    primaryKeys = ["userId", "contentId", "isFull"]
)
data class EpubPositionEntity(
    val userId: String,
    val contentId: Int,
    val readProgress: Float,
    val rootIndex: Int,
    val offset: Int,
    val updateTime: Long,
    val isFull: Boolean
) : LocalEntity
