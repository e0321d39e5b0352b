/*
 * Room table storing one epub reading position per fileName: Float progress, root index, offset
 * and a Long update time.
 */
package ru.telvolin.books.room.entities.userbooks

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.telvolin.books.room.entities.LocalEntity

@Entity(tableName = "user_book_epub_positions_entity")
data class UserBookEpubPositionEntity(
    @PrimaryKey
    val fileName: String,
    val readProgress: Float,
    val rootIndex: Int,
    val offset: Int,
    val updatedTime: Long
) : LocalEntity
