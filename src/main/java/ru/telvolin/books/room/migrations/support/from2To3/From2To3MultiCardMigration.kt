/*
 * Adds a `releaseLabel` column to each of the three multi-card tables.
 */
package ru.telvolin.books.room.migrations.support.from2To3

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From2To3MultiCardMigration {
    fun migrate(database: SupportSQLiteDatabase) {
        database.apply {
            // `%s` takes each table name. NOT NULL needs the default, so existing rows get an
            // empty label.
            val sqlFormat =
                "ALTER TABLE %s ADD COLUMN 'releaseLabel' TEXT NOT NULL DEFAULT ''"
            execSQL(String.format(sqlFormat, "text_multi_card_entity"))
            execSQL(String.format(sqlFormat, "audio_multi_card_entity"))
            execSQL(String.format(sqlFormat, "summary_multi_card_entity"))
        }
    }
}
