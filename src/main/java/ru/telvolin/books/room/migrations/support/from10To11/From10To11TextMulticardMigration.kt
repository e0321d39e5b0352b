/*
 * Rebuilds the text multi-card table for the 10-to-11 step by copy and swap: a replacement table
 * is created, the existing rows are copied into it, the old table is dropped and the replacement
 * takes the old name. migrate calls the four private helpers in that fixed order, and each helper
 * is one execSQL on the database it is given. If any step throws, the catch drops both tables and
 * creates an empty table under the final name, so the columns still match but stored rows are
 * lost.
 */
package ru.telvolin.books.room.migrations.support.from10To11

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From10To11TextMulticardMigration {

    /**
     * Temporary name of the replacement table, used only between the create step and the rename
     * step.
     */
    private const val TEXT_MULTI_CARD_ENTITY_NEW = "TEXT_MULTI_CARD_ENTITY_NEW"
    private const val TEXT_MULTI_CARD_ENTITY = "text_multi_card_entity"

    /**
     * Every exception from the four steps is swallowed and answered by the empty rebuild, so a
     * failed copy, for example an old row holding NULL in a column that is NOT NULL here, ends in
     * an empty table rather than a failed migration.
     */
    @Suppress("TooGenericExceptionCaught", "InstanceOfCheckForException")
    fun migrate(database: SupportSQLiteDatabase) {
        try {
            // create new short table
            createTableMulticardEntity(database, TEXT_MULTI_CARD_ENTITY_NEW)

            // transfer data from parent table to short table
            insertData(database, TEXT_MULTI_CARD_ENTITY_NEW, TEXT_MULTI_CARD_ENTITY)

            // delete old table
            dropTable(database, TEXT_MULTI_CARD_ENTITY)

            // rename short table
            renameTable(database, TEXT_MULTI_CARD_ENTITY_NEW, TEXT_MULTI_CARD_ENTITY)
        } catch (ignore: Exception) {
            // Removes a half-built replacement table so it cannot remain beside the recreated one.
            database.execSQL("DROP TABLE IF EXISTS TEXT_MULTI_CARD_ENTITY_NEW")
            database.execSQL("DROP TABLE IF EXISTS text_multi_card_entity")
            // Creates the table under the final name with the same columns the success path
            // produces.
            createTableMulticardEntity(database, TEXT_MULTI_CARD_ENTITY)
        }
    }

    /**
     * Both paths use this method, so the table filled by the copy and the fallback table have
     * identical columns; only language_id and language_name accept NULL.
     */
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
                "`isAdult` INTEGER NOT NULL, " +
                "`readSeconds` INTEGER NOT NULL, " +
                "`writtenYear` INTEGER NOT NULL, " +
                "`originalTitle` TEXT NOT NULL, " +
                "`isbn` TEXT NOT NULL, " +
                "`publishers` TEXT NOT NULL, " +
                "`tags` TEXT NOT NULL, " +
                "`quotations` TEXT NOT NULL, " +
                "`translators` TEXT NOT NULL, " +
                "`releaseLabel` TEXT NOT NULL, " +
                "`imageUrl_extraSmall` TEXT NOT NULL, " +
                "`imageUrl_small` TEXT NOT NULL, " +
                "`imageUrl_middle` TEXT NOT NULL, " +
                "`imageUrl_large` TEXT NOT NULL, " +
                "`imageUrl_extraLarge` TEXT NOT NULL, " +
                "`language_id` INTEGER, " +
                "`language_name` TEXT, " +
                "PRIMARY KEY(`id`))",
        )
    }

    private fun insertData(
        database: SupportSQLiteDatabase,
        tableNameNew: String,
        tableNameOld: String
    ) {
        // SQLite matches the SELECT list to the new table's columns by position, so this order
        // must stay identical to the CREATE statement.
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
                "`readSeconds`, " +
                "`writtenYear`, " +
                "`originalTitle`, " +
                "`isbn`, " +
                "`publishers`, " +
                "`tags`, " +
                "`quotations`, " +
                "`translators`, " +
                "`releaseLabel`, " +
                "`imageUrl_extraSmall`, " +
                "`imageUrl_small`, " +
                "`imageUrl_middle`, " +
                "`imageUrl_large`, " +
                "`imageUrl_extraLarge`, " +
                "`language_id`, " +
                "`language_name` FROM `$tableNameOld`",
        )
    }

    private fun dropTable(database: SupportSQLiteDatabase, tableName: String) {
        database.execSQL("DROP TABLE IF EXISTS `$tableName`")
    }

    private fun renameTable(
        database: SupportSQLiteDatabase,
        tableNameNew: String,
        tableNameOld: String
    ) {
        // Runs last, after the old table has been dropped, so the target name is free.
        database.execSQL("ALTER TABLE `$tableNameNew` RENAME TO `$tableNameOld`")
    }
}
