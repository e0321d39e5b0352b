/*
 * Reads every EPUB bookmark row through the DAO and converts it into a RoomEpubBookmark, and can
 * also delete all rows. Neither call switches dispatcher, so both run on the caller's context.
 */
package ru.telvolin.books.room.storage.bookmarks

import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.bookmarks.RoomEpubBookmark
import ru.telvolin.books.room.dao.bookmarks.EpubBookmarksDao
import ru.telvolin.books.room.mappers.enums.ModificationStateMapper

class EpubBookmarksStorage(private val dao: EpubBookmarksDao) {

    suspend fun getBookmarks(): List<RoomEpubBookmark> = dao.getAll().map {
        // The two stored indices are combined into one EpubRootPosition, and the third constructor
        // argument is always null.
        RoomEpubBookmark(
            it.id,
            it.contentId,
            null,
            rootPosition = EpubRootPosition(it.rootIndex, it.subRootIndex),
            chapterName = it.chapterName,
            isSync = it.isSync,
            text = it.text,
            updateTime = it.updateTimeStamp,
            modificationState = ModificationStateMapper.map(it.modificationState)
        )
    }

    suspend fun deleteAll() {
        dao.deleteAll()
    }
}
