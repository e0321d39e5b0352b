/*
 * Adds the five imageUrl size columns to audio_multi_card_entity in place, filling existing rows
 * with empty strings. If any ALTER throws, for example because the table is missing or a column
 * already exists, the catch drops the table and rebuilds it from createTableMulticardEntity. That
 * schema already holds the five columns, so both paths end with them, but the rebuild loses all
 * rows.
 */
package ru.telvolin.books.room.migrations.support.from7To8

import androidx.sqlite.db.SupportSQLiteDatabase

object From7To8AudioMultacardMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        // A failure in a later ALTER still reaches the drop, which discards the columns the
        // earlier ALTERs added.
        try {
            // The NOT NULL DEFAULT '' pair is required because SQLite refuses to add a NOT NULL
            // column without a non-null default. Every old row gets ''.
            database.execSQL(
                "ALTER TABLE $AUDIO_MULTI_CARD_ENTITY " +
                        "ADD COLUMN 'imageUrl_extraSmall' TEXT NOT NULL DEFAULT ''",
            )
            database.execSQL(
                "ALTER TABLE $AUDIO_MULTI_CARD_ENTITY " +
                        "ADD COLUMN 'imageUrl_small' TEXT NOT NULL DEFAULT ''",
            )
            database.execSQL(
                "ALTER TABLE $AUDIO_MULTI_CARD_ENTITY " +
                        "ADD COLUMN 'imageUrl_middle' TEXT NOT NULL DEFAULT ''",
            )
            database.execSQL(
                "ALTER TABLE $AUDIO_MULTI_CARD_ENTITY " +
                        "ADD COLUMN 'imageUrl_large' TEXT NOT NULL DEFAULT ''",
            )
            database.execSQL(
                "ALTER TABLE $AUDIO_MULTI_CARD_ENTITY " +
                        "ADD COLUMN 'imageUrl_extraLarge' TEXT NOT NULL DEFAULT ''",
            )
        } catch (e: Exception) {
            // Dropping first makes the IF NOT EXISTS create below build the new layout instead of
            // keeping the old table.
            database.execSQL("DROP TABLE IF EXISTS $AUDIO_MULTI_CARD_ENTITY")
            database.createTableMulticardEntity(AUDIO_MULTI_CARD_ENTITY)
        }
    }

    private fun SupportSQLiteDatabase.createTableMulticardEntity(tableName: String) {
        // Here the imageUrl columns are NOT NULL without a DEFAULT, so on a rebuilt table each
        // insert must supply all five. language_id and language_name are the only nullable
        // columns, and id is the primary key.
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
                    "`isAdult` INTEGER NOT NULL, " +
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

    private const val AUDIO_MULTI_CARD_ENTITY = "audio_multi_card_entity"
}
