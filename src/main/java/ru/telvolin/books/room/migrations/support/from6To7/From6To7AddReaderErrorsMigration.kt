/*
 * Creates the reader_errors_entity table keyed by bookId, so each book holds at most one error
 * row; IF NOT EXISTS makes a repeat run do nothing.
 */
package ru.telvolin.books.room.migrations.support.from6To7

import androidx.sqlite.db.SupportSQLiteDatabase

object From6To7AddReaderErrorsMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `reader_errors_entity` (`bookId` INTEGER NOT NULL, " +
                "`error_text` TEXT NOT NULL, " +
                "`created_at` INTEGER NOT NULL, " +
                "PRIMARY KEY(`bookId`))",
        )
    }
}
