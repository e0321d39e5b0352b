/*
 * Rebuilds the press multicard table by copying its rows into a new table with the target schema
 * under a temporary name, dropping the original and renaming the copy back. Each private helper
 * issues one SQL statement, and migrate calls them in create, copy, drop, rename order. Any
 * exception on that path switches to a reset: the temporary and original tables are dropped and an
 * empty table with the target schema is created, losing the old rows.
 */
package ru.telvolin.books.room.migrations.support.from10To11

import androidx.sqlite.db.SupportSQLiteDatabase

object From10To11PressMulticardMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        try {
            // The copy target needs a name distinct from the source, which still holds the rows
            // during the insert.
            createTableMulticardEntity(database, "PRESS_MULTI_CARD_ENTITY_NEW")
            insertData(
                database = database,
                tableNameNew = "PRESS_MULTI_CARD_ENTITY_NEW",
                tableNameOld = "press_multi_card_entity"
            )
            // This must precede the rename, because SQLite will not rename a table onto a name
            // already in use.
            dropTable(database = database, tableName = "press_multi_card_entity")
            renameTable(database, "PRESS_MULTI_CARD_ENTITY_NEW", "press_multi_card_entity")
        } catch (e: Exception) {
            // Both drops use IF EXISTS, so the reset works whether the failure came before or
            // after the temporary table was made.
            database.execSQL("DROP TABLE IF EXISTS PRESS_MULTI_CARD_ENTITY_NEW")
            dropTable(database = database, tableName = "press_multi_card_entity")
            createTableMulticardEntity(database, "press_multi_card_entity")
        }
    }

    //region SQL
    private fun createTableMulticardEntity(database: SupportSQLiteDatabase, tableName: String) {
        // The press schema has isAdult and publishedYear and no language columns, and every column
        // is NOT NULL. A copied row with NULL in any column therefore makes the insert throw and
        // triggers the reset.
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
                "`isAdult` INTEGER NOT NULL, " +
                "`publishedYear` INTEGER NOT NULL, " +
                "`originalTitle` TEXT NOT NULL, " +
                "`isbn` TEXT NOT NULL, " +
                "`publishers` TEXT NOT NULL, " +
                "`imageUrl_extraSmall` TEXT NOT NULL, " +
                "`imageUrl_small` TEXT NOT NULL, " +
                "`imageUrl_middle` TEXT NOT NULL, " +
                "`imageUrl_large` TEXT NOT NULL, " +
                "`imageUrl_extraLarge` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")"
        )
    }

    /**
     * The INSERT names no target columns, so the order of columns in the SELECT must follow the
     * create statement exactly. A column missing from the old table makes the statement throw.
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
                "`isAdult`, " +
                "`publishedYear`, " +
                "`originalTitle`, " +
                "`isbn`, " +
                "`publishers`, " +
                "`imageUrl_extraSmall`, " +
                "`imageUrl_small`, " +
                "`imageUrl_middle`, " +
                "`imageUrl_large`, " +
                "`imageUrl_extraLarge` " +
                "FROM `$tableNameOld`"
        )
    }

    private fun dropTable(database: SupportSQLiteDatabase, tableName: String) {
        database.execSQL("DROP TABLE IF EXISTS `$tableName`")
    }

    /**
     * Renames tableNameNew to tableNameOld; the parameter names describe the two tables, not the
     * direction of the rename.
     */
    private fun renameTable(database: SupportSQLiteDatabase, tableNameNew: String, tableNameOld: String) {
        database.execSQL("ALTER TABLE `$tableNameNew` RENAME TO `$tableNameOld`")
    }
    //endregion
}
