/*
 * Creates the book rating table, with one rating and update time per content id.
 */
package ru.telvolin.books.room.migrations.support.from2To3

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From2To3NewTablesMigration {
    fun migrate(database: SupportSQLiteDatabase) {
        database.apply {
            // IF NOT EXISTS makes this a no-op when the table already exists.
            execSQL("CREATE TABLE IF NOT EXISTS `book_rating_entity` (" +
                    "`contentId` INTEGER NOT NULL, " +
                    "`rating` INTEGER NOT NULL, " +
                    "`updatedTime` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`contentId`))")
        }
    }
}
