/*
 * Creates the comics multicard table with its column layout, using a single CREATE statement.
 * Because the statement uses IF NOT EXISTS, a table that already exists under that name keeps its
 * present columns and rows, and nothing is changed.
 */
package ru.telvolin.books.room.migrations.support.from10To11

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From10To11ComicsMulticardEntityMigrations {

    fun migrate(database: SupportSQLiteDatabase) {
        // Only language_id and language_name accept NULL, and `id` is the primary key.
        val command = "CREATE TABLE IF NOT EXISTS `$TABLE_NAME_COMICS_MULTICARD` (`id` INTEGER " +
                "NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, " +
                "`fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `stars` REAL " +
                "NOT NULL, `annotation` TEXT NOT NULL, `genres` TEXT NOT NULL, " +
                "`authors` TEXT NOT NULL, `badges` TEXT NOT NULL, `relations` TEXT " +
                "NOT NULL, `isAdult` INTEGER NOT NULL, `readSeconds` INTEGER NOT NULL, " +
                "`writtenYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, " +
                "`isbn` TEXT NOT NULL, `publishers` TEXT NOT NULL, `tags` TEXT " +
                "NOT NULL, `quotations` TEXT NOT NULL, `translators` TEXT NOT NULL, " +
                "`releaseLabel` TEXT NOT NULL, `imageUrl_extraSmall` TEXT NOT NULL, " +
                "`imageUrl_small` TEXT NOT NULL, `imageUrl_middle` TEXT NOT NULL, " +
                "`imageUrl_large` TEXT NOT NULL, `imageUrl_extraLarge` TEXT NOT NULL, " +
                "`language_id` INTEGER, `language_name` TEXT, PRIMARY KEY(`id`))"
        database.execSQL(command)
    }

    private const val TABLE_NAME_COMICS_MULTICARD = "comics_multi_card_entity"
}
