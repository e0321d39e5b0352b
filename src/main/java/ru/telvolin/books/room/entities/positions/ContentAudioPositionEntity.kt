/*
 * Room table row holding one user's audio position in a content item: which file, the offset
 * within it, and when it was last updated.
 */
package ru.telvolin.books.room.entities.positions

import androidx.room.Entity
import ru.telvolin.books.room.entities.LocalEntity

/**
 * isFull is part of the key, so each user and content pair can have up to two rows, one for each
 * isFull value.
 */
@Entity(
    tableName = "content_audio_positions_entity",
    primaryKeys = ["userId", "contentId", "isFull"]
)
data class ContentAudioPositionEntity(
    val userId: String,
    val contentId: Int,
    val fileId: Int,
    val offset: Int,
    val updateTime: Long,
    val isFull: Boolean
) : LocalEntity
