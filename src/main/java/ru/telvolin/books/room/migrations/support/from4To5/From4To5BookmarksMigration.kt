/*
 * Drops the old bookmarks table without copying its rows. It then creates separate tables for EPUB
 * and PDF bookmarks. Every statement uses IF EXISTS or IF NOT EXISTS, so running this again raises
 * no error. However, a table that already exists keeps its current schema.
 */
package ru.telvolin.books.room.migrations.support.from4To5

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From4To5BookmarksMigration {
    fun migrate(database: SupportSQLiteDatabase) {
        dropTableEpubBookmarkEntity(database)
        createTableEpubBookmarkEntity(database)
        createTablePdfBookmarkEntity(database)
    }

    private fun dropTableEpubBookmarkEntity(database: SupportSQLiteDatabase){
        database.execSQL("DROP TABLE IF EXISTS bookmarks_entity")
    }

    /**
     * The key is the content id, root index and sub-root index, giving at most one bookmark per
     * position in a book. `id` is not part of the key.
     */
    private fun createTableEpubBookmarkEntity(database: SupportSQLiteDatabase){
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `epub_bookmarks_entity` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`contentId` INTEGER NOT NULL, " +
                    "`chapterName` TEXT NOT NULL, " +
                    "`rootIndex` INTEGER NOT NULL, " +
                    "`subRootIndex` INTEGER NOT NULL, " +
                    "`text` TEXT NOT NULL, " +
                    "`updateTimeStamp` INTEGER NOT NULL, " +
                    "`modificationState` TEXT NOT NULL, " +
                    "`isSync` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`contentId`, `rootIndex`,`subRootIndex`))"
        )
    }

    /**
     * The key is the content id and page, giving at most one bookmark per page of a PDF.
     */
    private fun createTablePdfBookmarkEntity(database: SupportSQLiteDatabase){
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `pdf_bookmarks_entity` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`contentId` INTEGER NOT NULL, " +
                    "`page` INTEGER NOT NULL, " +
                    "`updateTimeStamp` INTEGER NOT NULL, " +
                    "`modificationState` TEXT NOT NULL, " +
                    "`isSync` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`contentId`, `page`))"
        )
    }
}
