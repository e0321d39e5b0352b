/*
 * Holds an EPUB bookmark with a sync flag, update time and modification state; it is deprecated
 * and meant only for migrating data.
 */
package ru.telvolin.books.entity.pojo.bookmarks

import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition
import ru.telvolin.books.entity.pojo.book.ModificationState

/**
 * Unlike MyEpubBookmark, this type keeps isSync and modificationState, and it defines no
 * conversion method.
 */
@Deprecated("Used only for migrate data")
data class RoomEpubBookmark(
    val id: Int,
    val bookId: Int,
    val tagPosition: EpubTagPosition?,
    val rootPosition: EpubRootPosition?,
    val chapterName: String,
    val isSync: Boolean,
    val text: String,
    val updateTime: Long,
    val modificationState: ModificationState
)
