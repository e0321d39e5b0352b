/*
 * Adds five image URL text columns to summary_multi_card_entity for version 8. On any ALTER
 * failure, migrate drops the table and recreates it through createTableMulticardEntity. The table
 * then matches the full schema but contains no rows.
 */
package ru.telvolin.books.room.migrations.support.from7To8

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Миграция с 7 на 8 версии для сущности SummaryMulticardEntity.
 * Примечание: пытаемся добавить колонки, но если не получается, создаем новую таблицу.
 */
@Suppress("FunctionNaming")
internal object From7To8SummaryMulticardMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        try {
            // NOT NULL with DEFAULT '' lets SQLite add the column to a table that already has
            // rows; each row gets an empty string.
            database.execSQL(
                "ALTER TABLE summary_multi_card_entity ADD COLUMN 'imageUrl_extraSmall' TEXT NOT NULL DEFAULT ''"
            )
            database.execSQL(
                "ALTER TABLE summary_multi_card_entity ADD COLUMN 'imageUrl_small' TEXT NOT NULL DEFAULT ''"
            )
            database.execSQL(
                "ALTER TABLE summary_multi_card_entity ADD COLUMN 'imageUrl_middle' TEXT NOT NULL DEFAULT ''"
            )
            database.execSQL(
                "ALTER TABLE summary_multi_card_entity ADD COLUMN 'imageUrl_large' TEXT NOT NULL DEFAULT ''"
            )
            database.execSQL(
                "ALTER TABLE summary_multi_card_entity ADD COLUMN 'imageUrl_extraLarge' TEXT NOT NULL DEFAULT ''"
            )
        } catch (e: Exception) {
            // This drop also discards any image columns added before the failing statement, so the
            // rebuild starts from nothing.
            database.execSQL("DROP TABLE IF EXISTS summary_multi_card_entity")
            createTableMulticardEntity(database, "summary_multi_card_entity")
        }
    }

    /**
     * Метод составлен согласно схеме таблицы.
     * @param database интерфейс, который помогает управлять базой данных приложения.
     * @param tableName имя таблицы.
     */
    private fun createTableMulticardEntity(database: SupportSQLiteDatabase, tableName: String) {
        // This schema carries relatedReadSeconds, relatedAudioSeconds, authorAnnotation and
        // releaseLabel, and has no nullable columns. Its primary key is id.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `" + tableName + "` (`id` INTEGER NOT NULL, `title` " +
                    "TEXT NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, " +
                    "`catalogId` INTEGER NOT NULL, `stars` REAL NOT NULL, `annotation` TEXT NOT NULL, " +
                    "`sequences` TEXT NOT NULL, `genres` TEXT NOT NULL, `authors` TEXT NOT NULL, " +
                    "`badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, " +
                    "`collections` TEXT NOT NULL, `readSeconds` INTEGER NOT NULL, `relatedReadSeconds` " +
                    "INTEGER NOT NULL, `relatedAudioSeconds` INTEGER NOT NULL, `authorAnnotation` " +
                    "TEXT NOT NULL, `tags` TEXT NOT NULL, `releaseLabel` TEXT NOT NULL, " +
                    "`imageUrl_extraSmall` TEXT NOT NULL, `imageUrl_small` TEXT NOT NULL, " +
                    "`imageUrl_middle` TEXT NOT NULL, `imageUrl_large` TEXT NOT NULL, " +
                    "`imageUrl_extraLarge` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
    }
}
