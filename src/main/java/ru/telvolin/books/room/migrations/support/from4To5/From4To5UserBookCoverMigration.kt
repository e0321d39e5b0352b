/*
 * Replaces the `coverPath` column of `user_books_entity` with `coverState` by copying through a
 * backup table. The backup already uses the new schema. The SELECT places `coverPath` values into
 * `coverState` unchanged. The original table is then dropped, recreated and refilled from the
 * backup. If any step throws, the table is recreated empty and the user's book list is lost.
 */
package ru.telvolin.books.room.migrations.support.from4To5

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From4To5UserBookCoverMigration {
    fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.apply {
                val backupTableName = "user_backup"
                execSQL("CREATE TABLE IF NOT EXISTS `$backupTableName` (" +
                        "`fileName` TEXT NOT NULL, " +
                        "`format` TEXT NOT NULL, " +
                        "`userData` TEXT NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`author` TEXT NOT NULL, " +
                        "`coverState` TEXT NOT NULL, " +
                        "PRIMARY KEY(`fileName`))"
                )
                // This is a positional copy, so the sixth selected column, `coverPath`, fills
                // `coverState`.
                execSQL("INSERT INTO `$backupTableName` " +
                        "SELECT `fileName`, `format`, `userData`, `title`, `author`, `coverPath` FROM user_books_entity")
                dropUserBookEntity(database)
                createUserBookEntity(database)
                // This copy is also positional. The backup and createUserBookEntity must keep the
                // same column order.
                execSQL("INSERT INTO user_books_entity " +
                        "SELECT `fileName`, `format`, `userData`, `title`, `author`, `coverState` FROM `$backupTableName`")
                execSQL("DROP TABLE `$backupTableName`")
            }
        } catch (e: Exception) {
            dropUserBookEntity(database)
            createUserBookEntity(database)
        }
    }

    private fun dropUserBookEntity(database: SupportSQLiteDatabase){
        database.execSQL("DROP TABLE IF EXISTS user_books_entity")
    }

    /**
     * Uses the same columns and key as the backup table, so the copy back needs no conversion.
     */
    private fun createUserBookEntity(database: SupportSQLiteDatabase){
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS user_books_entity (" +
                    "`fileName` TEXT NOT NULL, " +
                    "`format` TEXT NOT NULL, " +
                    "`userData` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`author` TEXT NOT NULL, " +
                    "`coverState` TEXT NOT NULL, " +
                    "PRIMARY KEY(`fileName`))"
        )
    }
}
