/*
 * Room table row holding a user's position in school content as progress and a root index, with no
 * offset field, keyed by user, content and isFull.
 */
package ru.telvolin.books.room.entities.positions

import androidx.room.Entity
import ru.telvolin.books.room.entities.LocalEntity

@Entity(
    tableName = "school_content_positions_entity",
    primaryKeys = ["userId", "contentId", "isFull"]
)
data class SchoolContentPositionEntity(
    val userId: String,
    val contentId: Int,
    val readProgress: Float,
    val rootIndex: Int,
    val updateTime: Long,
    val isFull: Boolean
) : LocalEntity
