/*
 * Defines the Room table of reading bookmarks, each holding chapter text, a sync flag, an update
 * time and a modification state.
 */
package ru.telvolin.books.room.entities.bookmarks

import androidx.room.Entity
import ru.telvolin.books.room.entities.LocalEntity
import ru.telvolin.books.room.entities.favorites.ModificationStateEntity

/**
 * The key is the position, so there is one bookmark per content item, root index and sub-root
 * index; id lies outside the key.
 */
@Entity(
    tableName = "epub_bookmarks_entity",
    primaryKeys = ["contentId", "rootIndex", "subRootIndex"]
)
data class EpubBookmarksEntity(
    val id: Int,
    val contentId: Int,
    val chapterName: String,
    val rootIndex: Int,
    val subRootIndex: Int,
    val text: String,
    val isSync: Boolean,
    val updateTimeStamp: Long,
    val modificationState: ModificationStateEntity
) : LocalEntity
