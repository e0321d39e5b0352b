/*
 * Moves the summary multicard table onto its target schema by building a temporary table, copying
 * every row into it, dropping the original and renaming the temporary table to the original name.
 * The steps must run in that order, because the copy needs both tables present and the rename
 * needs the original name free. When any step throws, migrate discards both tables and recreates
 * an empty summary table, so old rows survive only on the copy path.
 */
package ru.telvolin.books.room.migrations.support.from10To11

import androidx.sqlite.db.SupportSQLiteDatabase

object From10To11SummaryMulticardMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        try {
            // The temporary table is created with the same helper as the final table, so its
            // columns already match the target schema before any data arrives.
            createTableMulticardEntity(database, "SUMMARY_MULTI_CARD_ENTITY_NEW")
            // This throws when the old table is missing, lacks one of the listed columns such as
            // relatedReadSeconds or releaseLabel, or holds NULL where the new schema requires a
            // value.
            insertData(
                database = database,
                tableNameNew = "SUMMARY_MULTI_CARD_ENTITY_NEW",
                tableNameOld = "summary_multi_card_entity"
            )
            // The original is dropped only after a successful copy, so a failure during the insert
            // still leaves it to be cleared by the reset below.
            dropTable(database = database, tableName = "summary_multi_card_entity")
            renameTable(database, "SUMMARY_MULTI_CARD_ENTITY_NEW", "summary_multi_card_entity")
        } catch (e: Exception) {
            // IF EXISTS keeps these drops from throwing again when the failure happened before a
            // table existed or after it had been renamed.
            database.execSQL("DROP TABLE IF EXISTS SUMMARY_MULTI_CARD_ENTITY_NEW")
            database.execSQL("DROP TABLE IF EXISTS summary_multi_card_entity")
            createTableMulticardEntity(database, "summary_multi_card_entity")
        }
    }

    //region SQL
    private fun createTableMulticardEntity(database: SupportSQLiteDatabase, tableName: String) {
        // The summary schema carries the reading and related durations plus authorAnnotation, tags
        // and releaseLabel. Every column is NOT NULL, and id alone is the primary key.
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
                "`relatedReadSeconds` INTEGER NOT NULL, " +
                "`relatedAudioSeconds` INTEGER NOT NULL, " +
                "`authorAnnotation` TEXT NOT NULL, " +
                "`tags` TEXT NOT NULL, " +
                "`releaseLabel` TEXT NOT NULL, " +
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
     * This is a positional insert with no target column list, so the SELECT must list columns in
     * the same order as the create statement. Reordering either one without the other moves values
     * into the wrong columns.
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
                "`readSeconds`, " +
                "`relatedReadSeconds`, " +
                "`relatedAudioSeconds`, " +
                "`authorAnnotation`, " +
                "`tags`, " +
                "`releaseLabel`, " +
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
     * The first argument is the table to rename and the second is its new name.
     */
    private fun renameTable(database: SupportSQLiteDatabase, tableNameNew: String, tableNameOld: String) {
        database.execSQL("ALTER TABLE `$tableNameNew` RENAME TO `$tableNameOld`")
    }
    //endregion
}
