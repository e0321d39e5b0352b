/*
 * Brings kids_text_multi_card_entity up to the version 8 layout by adding five image URL text
 * columns in place. migrate first runs the ALTER TABLE statements. If any of them throws, it drops
 * the table and calls createTableMulticardEntity, which rebuilds the table with the full column
 * list. That fallback gives the expected columns but an empty table, so every stored row is lost.
 */
package ru.telvolin.books.room.migrations.support.from7To8

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Миграция с 7 на 8 версии для сущности KidsTextMulticardEntity.
 * Примечание: пытаемся добавить колонки, но если не получается, создаем новую таблицу.
 */
@Suppress("FunctionNaming")
internal object From7To8KidsTextMulticardMigration {

    /**
     * Only errors from the ALTER statements are caught; an exception thrown by the DROP or CREATE
     * inside the catch block propagates to the caller.
     */
    fun migrate(database: SupportSQLiteDatabase) {
        try {
            // SQLite needs a default to add a NOT NULL column, so each existing row gets an empty
            // string in every new column.
            database.execSQL(
                "ALTER TABLE kids_text_multi_card_entity ADD COLUMN 'imageUrl_extraSmall' TEXT NOT NULL DEFAULT ''"
            )
            database.execSQL(
                "ALTER TABLE kids_text_multi_card_entity ADD COLUMN 'imageUrl_small' TEXT NOT NULL DEFAULT ''"
            )
            database.execSQL(
                "ALTER TABLE kids_text_multi_card_entity ADD COLUMN 'imageUrl_middle' TEXT NOT NULL DEFAULT ''"
            )
            database.execSQL(
                "ALTER TABLE kids_text_multi_card_entity ADD COLUMN 'imageUrl_large' TEXT NOT NULL DEFAULT ''"
            )
            database.execSQL(
                "ALTER TABLE kids_text_multi_card_entity ADD COLUMN 'imageUrl_extraLarge' TEXT NOT NULL DEFAULT ''"
            )
        } catch (e: Exception) {
            // The drop must come first, because the CREATE below uses IF NOT EXISTS and would
            // otherwise keep the old table, possibly with only some of the five columns added.
            database.execSQL("DROP TABLE IF EXISTS kids_text_multi_card_entity")
            createTableMulticardEntity(database, "kids_text_multi_card_entity")
        }
    }

    /**
     * Метод составлен согласно схеме таблицы.
     * @param database интерфейс, который помогает управлять базой данных приложения.
     * @param tableName имя таблицы.
     */
    private fun createTableMulticardEntity(database: SupportSQLiteDatabase, tableName: String) {
        // Here the image URL columns have no DEFAULT, language_id and language_name are the only
        // nullable columns, and id alone is the primary key.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `" + tableName + "` (`id` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, " +
                    "`catalogId` INTEGER NOT NULL, `stars` REAL NOT NULL, `annotation` TEXT NOT NULL, " +
                    "`sequences` TEXT NOT NULL, `genres` TEXT NOT NULL, `authors` TEXT NOT NULL, " +
                    "`badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `minAge` INTEGER NOT NULL, " +
                    "`collections` TEXT NOT NULL, `readSeconds` INTEGER NOT NULL, " +
                    "`writtenYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, " +
                    "`isbn` TEXT NOT NULL, `publishers` TEXT NOT NULL, `tags` TEXT NOT NULL, " +
                    "`quotations` TEXT NOT NULL, `translators` TEXT NOT NULL, " +
                    "`authorBooks` TEXT NOT NULL, " +
                    "`imageUrl_extraSmall` TEXT NOT NULL, `imageUrl_small` TEXT NOT NULL, " +
                    "`imageUrl_middle` TEXT NOT NULL, `imageUrl_large` TEXT NOT NULL, " +
                    "`imageUrl_extraLarge` TEXT NOT NULL, " +
                    "`language_id` INTEGER, `language_name` TEXT, PRIMARY KEY(`id`))"
        )
    }
}
