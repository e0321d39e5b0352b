/*
 * Adds five image URL text columns to text_multi_card_entity for version 8. If any ALTER TABLE
 * throws, migrate drops the table and rebuilds it through createTableMulticardEntity. The rebuilt
 * table has the full schema but none of the earlier rows.
 */
package ru.telvolin.books.room.migrations.support.from7To8

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Миграция с 7 на 8 версии для сущности TextMulticardEntity.
 * Примечание: пытаемся добавить колонки, но если не получается, создаем новую таблицу.
 */
@Suppress("FunctionNaming")
internal object From7To8TextMulticardMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        try {
            // Existing rows are filled with an empty string, because SQLite requires a default
            // when a NOT NULL column is added.
            database.execSQL(
                "ALTER TABLE text_multi_card_entity ADD COLUMN 'imageUrl_extraSmall' TEXT NOT NULL DEFAULT ''"
            )
            database.execSQL(
                "ALTER TABLE text_multi_card_entity ADD COLUMN 'imageUrl_small' TEXT NOT NULL DEFAULT ''"
            )
            database.execSQL(
                "ALTER TABLE text_multi_card_entity ADD COLUMN 'imageUrl_middle' TEXT NOT NULL DEFAULT ''"
            )
            database.execSQL(
                "ALTER TABLE text_multi_card_entity ADD COLUMN 'imageUrl_large' TEXT NOT NULL DEFAULT ''"
            )
            database.execSQL(
                "ALTER TABLE text_multi_card_entity ADD COLUMN 'imageUrl_extraLarge' TEXT NOT NULL DEFAULT ''"
            )
        } catch (e: Exception) {
            // The drop runs first so that the IF NOT EXISTS create cannot silently keep the old,
            // partly altered table. It also means any rows in the old table are lost.
            database.execSQL("DROP TABLE IF EXISTS text_multi_card_entity")
            createTableMulticardEntity(database, "text_multi_card_entity")
        }
    }

    /**
     * Метод составлен согласно схеме таблицы.
     * @param database интерфейс, который помогает управлять базой данных приложения.
     * @param tableName имя таблицы.
     */
    private fun createTableMulticardEntity(database: SupportSQLiteDatabase, tableName: String) {
        // This schema combines isAdult and releaseLabel with the nullable language_id and
        // language_name columns. Every other column is NOT NULL, and id is the primary key.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `" + tableName + "` (`id` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, " +
                    "`catalogId` INTEGER NOT NULL, `stars` REAL NOT NULL, `annotation` TEXT NOT NULL, " +
                    "`sequences` TEXT NOT NULL, `genres` TEXT NOT NULL, `authors` TEXT NOT NULL, " +
                    "`badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, " +
                    "`collections` TEXT NOT NULL, `readSeconds` INTEGER NOT NULL, `writtenYear` " +
                    "INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, `isbn` TEXT NOT NULL, `publishers` " +
                    "TEXT NOT NULL, `tags` TEXT NOT NULL, `quotations` TEXT NOT NULL, `translators` " +
                    "TEXT NOT NULL, `authorBooks` TEXT NOT NULL, `releaseLabel` TEXT NOT NULL, " +
                    "`imageUrl_extraSmall` TEXT NOT NULL, `imageUrl_small` TEXT NOT NULL, " +
                    "`imageUrl_middle` TEXT NOT NULL, `imageUrl_large` TEXT NOT NULL, " +
                    "`imageUrl_extraLarge` TEXT NOT NULL, `language_id` INTEGER, " +
                    "`language_name` TEXT, PRIMARY KEY(`id`))"
        )
    }
}
