/*
 * Reads every saved EPUB bookmark row at once, or clears the whole table, with no per-row
 * filtering.
 */
package ru.telvolin.books.room.dao.bookmarks

import androidx.room.Dao
import androidx.room.Query
import ru.telvolin.books.room.entities.bookmarks.EpubBookmarksEntity

@Dao
interface EpubBookmarksDao {
    @Query("SELECT * FROM epub_bookmarks_entity")
    suspend fun getAll(): List<EpubBookmarksEntity>

    @Query("DELETE FROM epub_bookmarks_entity")
    suspend fun deleteAll()
}
