/*
 * Adds five image URL text columns to press_multi_card_entity for version 8. If any ALTER TABLE
 * fails, for example because a column already exists or the table is missing, migrate drops the
 * table. It then recreates the table through createTableMulticardEntity with the full schema, so
 * stored rows are discarded on that path.
 */
package ru.telvolin.books.room.migrations.support.from7To8

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Миграция с 7 на 8 версии для сущности PressMulticardEntity.
 * Примечание: пытаемся добавить колонки, но если не получается, создаем новую таблицу.
 */
@Suppress("FunctionNaming")
internal object From7To8PressMulticardMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        try {
            // Because of DEFAULT '', existing rows get an empty string, which satisfies NOT NULL.
            database.execSQL(
                "ALTER TABLE press_multi_card_entity ADD COLUMN 'imageUrl_extraSmall' TEXT NOT NULL DEFAULT ''"
            )
            database.execSQL(
                "ALTER TABLE press_multi_card_entity ADD COLUMN 'imageUrl_small' TEXT NOT NULL DEFAULT ''"
            )
            database.execSQL(
                "ALTER TABLE press_multi_card_entity ADD COLUMN 'imageUrl_middle' TEXT NOT NULL DEFAULT ''"
            )
            database.execSQL(
                "ALTER TABLE press_multi_card_entity ADD COLUMN 'imageUrl_large' TEXT NOT NULL DEFAULT ''"
            )
            database.execSQL(
                "ALTER TABLE press_multi_card_entity ADD COLUMN 'imageUrl_extraLarge' TEXT NOT NULL DEFAULT ''"
            )
        } catch (e: Exception) {
            // Dropping before the IF NOT EXISTS create ensures the new definition replaces a table
            // that may already hold some of the five columns.
            database.execSQL("DROP TABLE IF EXISTS press_multi_card_entity")
            createTableMulticardEntity(database, "press_multi_card_entity")
        }
    }

    /**
     * Метод составлен согласно схеме таблицы.
     * @param database интерфейс, который помогает управлять базой данных приложения.
     * @param tableName имя таблицы.
     */
    private fun createTableMulticardEntity(database: SupportSQLiteDatabase, tableName: String) {
        // Unlike the text and kids variants, this schema has isAdult and publishedYear and no
        // language columns. Every column is NOT NULL, and id is the key.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `" + tableName + "` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, " +
                    "`contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, " +
                    "`stars` REAL NOT NULL, `annotation` TEXT NOT NULL, `sequences` TEXT NOT NULL, " +
                    "`genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT NOT NULL, " +
                    "`relations` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, `collections` TEXT NOT NULL, " +
                    "`publishedYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, `isbn` TEXT NOT NULL, " +
                    "`publishers` TEXT NOT NULL, " +
                    "`imageUrl_extraSmall` TEXT NOT NULL, `imageUrl_small` TEXT NOT NULL, " +
                    "`imageUrl_middle` TEXT NOT NULL, `imageUrl_large` TEXT NOT NULL, " +
                    "`imageUrl_extraLarge` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
    }
}
