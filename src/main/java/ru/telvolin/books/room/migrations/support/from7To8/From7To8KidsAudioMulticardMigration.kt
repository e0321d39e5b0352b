/*
 * Adds the five imageUrl size columns to kids_audio_multi_card_entity, filling existing rows with
 * empty strings. If any ALTER throws, the catch drops the table and rebuilds it from
 * createTableMulticardEntity, which already holds those columns. On that path the rows are lost,
 * but the layout ends the same either way.
 */
package ru.telvolin.books.room.migrations.support.from7To8

import androidx.sqlite.db.SupportSQLiteDatabase

object From7To8KidsAudioMulticardMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        // A failure in any of the five ALTERs, including a later one after earlier columns were
        // added, leads to the same drop and rebuild.
        try {
            // In SQLite, NOT NULL columns can be added to a table with existing rows only when
            // they have a non-null default, here ''.
            database.execSQL(
                "ALTER TABLE $KIDS_AUDIO_MULTI_CARD_ENTITY " +
                    "ADD COLUMN 'imageUrl_extraSmall' TEXT NOT NULL DEFAULT ''",
            )
            database.execSQL(
                "ALTER TABLE $KIDS_AUDIO_MULTI_CARD_ENTITY " +
                    "ADD COLUMN 'imageUrl_small' TEXT NOT NULL DEFAULT ''",
            )
            database.execSQL(
                "ALTER TABLE $KIDS_AUDIO_MULTI_CARD_ENTITY " +
                    "ADD COLUMN 'imageUrl_middle' TEXT NOT NULL DEFAULT ''",
            )
            database.execSQL(
                "ALTER TABLE $KIDS_AUDIO_MULTI_CARD_ENTITY " +
                    "ADD COLUMN 'imageUrl_large' TEXT NOT NULL DEFAULT ''",
            )
            database.execSQL(
                "ALTER TABLE $KIDS_AUDIO_MULTI_CARD_ENTITY " +
                    "ADD COLUMN 'imageUrl_extraLarge' TEXT NOT NULL DEFAULT ''",
            )
        } catch (e: Exception) {
            // The drop clears the way for the IF NOT EXISTS create below, which would otherwise
            // keep the old table.
            database.execSQL("DROP TABLE IF EXISTS $KIDS_AUDIO_MULTI_CARD_ENTITY")
            database.createTableMulticardEntity(KIDS_AUDIO_MULTI_CARD_ENTITY)
        }
    }

    private fun SupportSQLiteDatabase.createTableMulticardEntity(tableName: String) {
        // This layout differs from audio_multi_card_entity: it has minAge where that table has
        // isAdult, and it has no releaseLabel column. Only language_id and language_name are
        // nullable, the imageUrl columns have no DEFAULT, and id is the primary key.
        execSQL(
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
                    "`collections` TEXT NOT NULL, " +
                    "`audioSeconds` INTEGER NOT NULL, " +
                    "`writtenYear` INTEGER NOT NULL, " +
                    "`originalTitle` TEXT NOT NULL, " +
                    "`isbn` TEXT NOT NULL, " +
                    "`publishers` TEXT NOT NULL, " +
                    "`tags` TEXT NOT NULL, " +
                    "`quotations` TEXT NOT NULL, " +
                    "`translators` TEXT NOT NULL, " +
                    "`readers` TEXT NOT NULL, " +
                    "`authorAudioBooks` TEXT NOT NULL, " +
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

    private const val KIDS_AUDIO_MULTI_CARD_ENTITY = "kids_audio_multi_card_entity"
}
