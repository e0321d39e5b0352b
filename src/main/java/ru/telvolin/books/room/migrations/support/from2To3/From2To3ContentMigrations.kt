/*
 * Removes the `stars`, `badges` and `relations` columns from `base_content_entity` by copying
 * through a backup table. All nine old columns go into the backup first. The original is then
 * recreated with six columns and refilled from the backup, and the backup is dropped. If any step
 * throws, the content table is recreated empty.
 */
package ru.telvolin.books.room.migrations.support.from2To3

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From2To3ContentMigrations {
    fun migrate(database: SupportSQLiteDatabase) {
        val backupTableName = "base_content_entity_backup"
        try {
            database.apply {
                // There is no IF NOT EXISTS here, so a backup table left from an earlier run makes
                // this throw and sends control to the catch block.
                execSQL("CREATE TABLE `$backupTableName` (" +
                        "`key` TEXT NOT NULL, " +
                        "`id` INTEGER NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`stars` REAL NOT NULL, " +
                        "`badges` TEXT NOT NULL, " +
                        "`relations` TEXT NOT NULL, " +
                        "`catalogId` INTEGER NOT NULL, " +
                        "`contentType` TEXT NOT NULL, " +
                        "`fileType` TEXT NOT NULL, " +
                        "PRIMARY KEY(`key`))")

                // This is a positional insert: the SELECT order must match the column order of the
                // backup table.
                execSQL("INSERT INTO `$backupTableName` SELECT " +
                        "`key`, `id`, `title`, `stars`, `badges`, `relations`, `catalogId`, " +
                        "`contentType`, `fileType` FROM base_content_entity")

                execSQL("DROP TABLE base_content_entity")

                // This is the reduced schema, which is the same as the one built in the catch
                // block.
                execSQL("CREATE TABLE base_content_entity (" +
                        "`key` TEXT NOT NULL, " +
                        "`id` INTEGER NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`catalogId` INTEGER NOT NULL, " +
                        "`contentType` TEXT NOT NULL, " +
                        "`fileType` TEXT NOT NULL, " +
                        "PRIMARY KEY(`key`))")

                execSQL("INSERT INTO base_content_entity " +
                        "SELECT `key`, `id`, `title`, `catalogId`, `contentType`, `fileType` FROM `$backupTableName`")
                execSQL("DROP TABLE `$backupTableName`")
            }
        } catch (e: Exception) {
            // This path discards every content row and rebuilds the table with the reduced schema.
            database.execSQL("DROP TABLE base_content_entity")
            database.execSQL("DROP TABLE `$backupTableName`")
            database.execSQL("CREATE TABLE base_content_entity (" +
                    "`key` TEXT NOT NULL, " +
                    "`id` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`catalogId` INTEGER NOT NULL, " +
                    "`contentType` TEXT NOT NULL, " +
                    "`fileType` TEXT NOT NULL, " +
                    "PRIMARY KEY(`key`))")
        }
    }
}
