/*
 * Adds the five imageUrl size columns to base_content_entity, giving existing rows empty strings.
 * On any ALTER failure it drops the table and rebuilds it from createTableBaseContentEntity,
 * losing its rows. Either path ends with the same column names.
 */
package ru.telvolin.books.room.migrations.support.from7To8

import androidx.sqlite.db.SupportSQLiteDatabase

object From7To8BaseContentEntityMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        try {
            // SQLite allows adding these NOT NULL columns only because each has the non-null
            // DEFAULT ''.
            database.execSQL(
                "ALTER TABLE $BASE_CONTENT_ENTITY " +
                    "ADD COLUMN 'imageUrl_extraSmall' TEXT NOT NULL DEFAULT ''",
            )
            database.execSQL(
                "ALTER TABLE $BASE_CONTENT_ENTITY " +
                    "ADD COLUMN 'imageUrl_small' TEXT NOT NULL DEFAULT ''",
            )
            database.execSQL(
                "ALTER TABLE $BASE_CONTENT_ENTITY " +
                    "ADD COLUMN 'imageUrl_middle' TEXT NOT NULL DEFAULT ''",
            )
            database.execSQL(
                "ALTER TABLE $BASE_CONTENT_ENTITY " +
                    "ADD COLUMN 'imageUrl_large' TEXT NOT NULL DEFAULT ''",
            )
            database.execSQL(
                "ALTER TABLE $BASE_CONTENT_ENTITY " +
                    "ADD COLUMN 'imageUrl_extraLarge' TEXT NOT NULL DEFAULT ''",
            )
        } catch (e: Exception) {
            // Dropping before the IF NOT EXISTS create makes the rebuild take effect. A partly
            // altered table is dropped too.
            database.execSQL("DROP TABLE IF EXISTS $BASE_CONTENT_ENTITY")
            database.createTableBaseContentEntity(BASE_CONTENT_ENTITY)
        }
    }

    private fun SupportSQLiteDatabase.createTableBaseContentEntity(tableName: String) {
        // The primary key is the TEXT column key, not id, so several rows may share an id as long
        // as their keys differ. The imageUrl columns have no DEFAULT here, so inserts into the
        // rebuilt table must supply them.
        execSQL(
            "CREATE TABLE IF NOT EXISTS `$tableName` (" +
                "`key` TEXT NOT NULL, " +
                "`id` INTEGER NOT NULL, " +
                "`title` TEXT NOT NULL, " +
                "`catalogId` INTEGER NOT NULL, " +
                "`contentType` TEXT NOT NULL, " +
                "`fileType` TEXT NOT NULL, " +
                "`imageUrl_extraSmall` TEXT NOT NULL, " +
                "`imageUrl_small` TEXT NOT NULL, " +
                "`imageUrl_middle` TEXT NOT NULL, " +
                "`imageUrl_large` TEXT NOT NULL, " +
                "`imageUrl_extraLarge` TEXT NOT NULL, " +
                "PRIMARY KEY(`key`))",
        )
    }

    private const val BASE_CONTENT_ENTITY = "base_content_entity"
}
