/*
 * Room table of saved quotes with a sync flag, an update time and a modification state; book,
 * text, rootIndex and offset form the key, and id is not part of it.
 */
package ru.telvolin.books.room.entities.favorites

import androidx.room.Entity
import ru.telvolin.books.room.entities.LocalEntity

@Entity(
    tableName = "wish_quote_entity",
    primaryKeys = ["bookId", "text", "rootIndex", "offset"]
)
data class WishQuoteEntity(
    val id: Int,
    val bookId: Int,
    val text: String,
    val updateTimeStamp: Long,
    val modificationState: ModificationStateEntity,
    val isSync: Boolean,
    val rootIndex: Int,
    val offset: Int
) : LocalEntity
