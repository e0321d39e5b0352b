/*
 * Rebuilds the kids text multicard table by copying its rows into a freshly created table of the
 * target schema, then swapping that copy in under the original name. migrate runs create, copy,
 * drop and rename in that order, and each private helper issues a single SQL statement. If any
 * step throws, both the temporary and the original tables are dropped and an empty table with the
 * target schema is created, so the old rows are lost on that path.
 */
package ru.telvolin.books.room.migrations.support.from10To11

import androidx.sqlite.db.SupportSQLiteDatabase

object From10To11KidsTextMulticardMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        try {
            // The new table is built under a temporary name because the original still holds the
            // data to copy.
            createTableMulticardEntity(database, "KIDS_TEXT_MULTI_CARD_ENTITY_NEW")
            // This fails, and so leads to the reset path, when the old table lacks any listed
            // column or holds NULL in a column the new schema marks NOT NULL.
            insertData(
                database = database,
                tableNameNew = "KIDS_TEXT_MULTI_CARD_ENTITY_NEW",
                tableNameOld = "kids_text_multi_card_entity"
            )
            // The old table must be gone before the rename, since SQLite will not rename a table
            // onto a name already in use.
            dropTable(database = database, tableName = "kids_text_multi_card_entity")
            renameTable(database, "KIDS_TEXT_MULTI_CARD_ENTITY_NEW", "kids_text_multi_card_entity")
        } catch (e: Exception) {
            // IF EXISTS lets these drops succeed whichever step failed, including a failure before
            // the temporary table existed.
            database.execSQL("DROP TABLE IF EXISTS KIDS_TEXT_MULTI_CARD_ENTITY_NEW")
            database.execSQL("DROP TABLE IF EXISTS kids_text_multi_card_entity")
            createTableMulticardEntity(database, "kids_text_multi_card_entity")
        }
    }

    // region SQL
    private fun createTableMulticardEntity(database: SupportSQLiteDatabase, tableName: String) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `$tableName` (" +
                "`id` INTEGER NOT NULL, " +
                "`title` TEXT NOT NULL, " +
                "`contentType` TEXT NOT NULL, " +
                "`fileType` TEXT NOT NULL, " +
                "`catalogId` INTEGER NOT NULL, " +
                "`stars` REAL NOT NULL, " +
                "`annotation` TEXT NOT NULL, " +
                "`sequences` TEXT NOT NULL, " +
                "`genres` TEXT NOT NULL, " +
                "`authors` TEXT NOT NULL, " +
                "`badges` TEXT NOT NULL, " +
                "`relations` TEXT NOT NULL, " +
                "`minAge` INTEGER NOT NULL, " +
                "`readSeconds` INTEGER NOT NULL, " +
                "`writtenYear` INTEGER NOT NULL, " +
                "`originalTitle` TEXT NOT NULL, " +
                "`isbn` TEXT NOT NULL, " +
                "`publishers` TEXT NOT NULL, " +
                "`tags` TEXT NOT NULL, " +
                "`quotations` TEXT NOT NULL, " +
                "`translators` TEXT NOT NULL, " +
                "`imageUrl_extraSmall` TEXT NOT NULL, " +
                "`imageUrl_small` TEXT NOT NULL, " +
                "`imageUrl_middle` TEXT NOT NULL, " +
                "`imageUrl_large` TEXT NOT NULL, " +
                "`imageUrl_extraLarge` TEXT NOT NULL, " +
                "`language_id` INTEGER, " +
                "`language_name` TEXT, " +
                "PRIMARY KEY(`id`)" +
                ")"
        )
    }

    /**
     * The INSERT has no column list, so the SELECT order must match the column order in
     * createTableMulticardEntity position by position. A mismatch either fails or places values in
     * the wrong columns.
     */
    private fun insertData(database: SupportSQLiteDatabase, tableNameNew: String, tableNameOld: String) {
        database.execSQL(
            "INSERT INTO `$tableNameNew` SELECT " +
                "`id`, " +
                "`title`, " +
                "`contentType`, " +
                "`fileType`, " +
                "`catalogId`, " +
                "`stars`, " +
                "`annotation`, " +
                "`sequences`, " +
                "`genres`, " +
                "`authors`, " +
                "`badges`, " +
                "`relations`, " +
                "`minAge`, " +
                "`readSeconds`, " +
                "`writtenYear`, " +
                "`originalTitle`, " +
                "`isbn`, " +
                "`publishers`, " +
                "`tags`, " +
                "`quotations`, " +
                "`translators`, " +
                "`imageUrl_extraSmall`, " +
                "`imageUrl_small`, " +
                "`imageUrl_middle`, " +
                "`imageUrl_large`, " +
                "`imageUrl_extraLarge`, " +
                "`language_id`, " +
                "`language_name` " +
                "FROM `$tableNameOld`"
        )
    }

    private fun dropTable(database: SupportSQLiteDatabase, tableName: String) {
        database.execSQL("DROP TABLE IF EXISTS `$tableName`")
    }

    /**
     * tableNameNew is the table being renamed and tableNameOld is the name it takes, so afterwards
     * the rebuilt data is reached under the original lower-case name.
     */
    private fun renameTable(database: SupportSQLiteDatabase, tableNameNew: String, tableNameOld: String) {
        database.execSQL("ALTER TABLE `$tableNameNew` RENAME TO `$tableNameOld`")
    }
    // endregion
}
