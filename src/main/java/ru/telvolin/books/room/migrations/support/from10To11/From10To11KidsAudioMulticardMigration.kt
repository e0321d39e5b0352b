/*
 * Rebuilds the kids audio multicard table with a fixed column layout while keeping its rows.
 * migrate creates the new table under a temporary name, copies the old rows into it, drops the old
 * table and renames the copy to the usual name, in that order. On any exception, the catch removes
 * both names and creates the table empty, so the table always ends in the new layout.
 */
package ru.telvolin.books.room.migrations.support.from10To11

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From10To11KidsAudioMulticardMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        try {
            // The new table is created while the old one still holds the rows, so a later failure
            // never costs data before the copy.
            database.createTableMulticardEntity(TABLE_NAME_KIDS_AUDIO_MULTICARD_NEW)
            // A missing source column, a missing old table or a NULL in any NOT NULL column throws
            // here, which sends control to the catch and leaves the table empty.
            database.insertData(TABLE_NAME_KIDS_AUDIO_MULTICARD_NEW, TABLE_NAME_KIDS_AUDIO_MULTICARD)
            // Dropping only after a successful copy keeps the rows if the copy fails.
            database.dropTable(TABLE_NAME_KIDS_AUDIO_MULTICARD)
            // The usual name is free only after the drop, so the rename has to come last.
            database.renameTable(TABLE_NAME_KIDS_AUDIO_MULTICARD_NEW, TABLE_NAME_KIDS_AUDIO_MULTICARD)
        } catch (e: Exception) {
            // Copying failed: start over with an empty table
            with(database) {
                // Drops a half-built temporary table left by a failure after its create.
                execSQL("DROP TABLE IF EXISTS $TABLE_NAME_KIDS_AUDIO_MULTICARD_NEW")
                execSQL("DROP TABLE IF EXISTS $TABLE_NAME_KIDS_AUDIO_MULTICARD")
                createTableMulticardEntity(TABLE_NAME_KIDS_AUDIO_MULTICARD)
            }
        }
    }

    private fun SupportSQLiteDatabase.createTableMulticardEntity(tableName: String) {
        // The 29 columns use `minAge` in place of `isAdult` and have no `releaseLabel`; their
        // order matches the SELECT list in insertData.
        val command = "CREATE TABLE IF NOT EXISTS `$tableName` (`id` INTEGER " +
                "NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, " +
                "`fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `stars` " +
                "REAL NOT NULL, `annotation` TEXT NOT NULL, `sequences` TEXT NOT NULL, " +
                "`genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT " +
                "NOT NULL, `relations` TEXT NOT NULL, `minAge` INTEGER NOT NULL, " +
                "`audioSeconds` INTEGER NOT NULL, `writtenYear` INTEGER NOT NULL, " +
                "`originalTitle` TEXT NOT NULL, `isbn` TEXT NOT NULL, " +
                "`publishers` TEXT NOT NULL, `tags` TEXT NOT NULL, " +
                "`quotations` TEXT NOT NULL, `translators` TEXT NOT NULL, " +
                "`readers` TEXT NOT NULL, `imageUrl_extraSmall` TEXT NOT NULL, " +
                "`imageUrl_small` TEXT NOT NULL, `imageUrl_middle` TEXT NOT NULL, " +
                "`imageUrl_large` TEXT NOT NULL, `imageUrl_extraLarge` TEXT NOT NULL, " +
                "`language_id` INTEGER, `language_name` TEXT, PRIMARY KEY(`id`))"

        execSQL(command)
    }

    private fun SupportSQLiteDatabase.insertData(tableNameNew: String, tableNameOld: String) {
        // With no column list after INSERT INTO, the 29 selected values fill the new columns by
        // position, so both lists must keep the same order and count.
        val command = "INSERT INTO `$tableNameNew` SELECT `id`, `title`, `contentType`, `fileType`, " +
                "`catalogId`, `stars`, `annotation`, `sequences`, `genres`, `authors`, " +
                "`badges`, `relations`, `minAge`, `audioSeconds`, `writtenYear`, `originalTitle`, " +
                "`isbn`, `publishers`, `tags`, `quotations`, `translators`, `readers`, " +
                "`imageUrl_extraSmall`, `imageUrl_small`, `imageUrl_middle`, `imageUrl_large`, " +
                "`imageUrl_extraLarge`, `language_id`, `language_name` FROM `$tableNameOld`"
        execSQL(command)
    }

    private fun SupportSQLiteDatabase.dropTable(tableName: String) {
        val command = "DROP TABLE IF EXISTS `$tableName`"
        execSQL(command)
    }

    private fun SupportSQLiteDatabase.renameTable(tableNameNew: String, tableNameOld: String) {
        // This gives the copied table the usual name, which leaves the temporary name unused.
        val command = "ALTER TABLE `$tableNameNew` RENAME TO `$tableNameOld`"
        execSQL(command)
    }

    private const val TABLE_NAME_KIDS_AUDIO_MULTICARD = "kids_audio_multi_card_entity"
    /**
     * Used only between the create and the rename, or dropped in the catch.
     */
    private const val TABLE_NAME_KIDS_AUDIO_MULTICARD_NEW = "KIDS_AUDIO_MULTI_CARD_ENTITY_NEW"
}
