/*
 * Adds a nullable `comicsId` column to the content relation table, which keeps its existing rows.
 * If the ALTER throws, for example because the column or the table is already missing or present
 * in a way the ALTER cannot handle, the catch drops that table together with five multicard tables
 * and recreates all six empty from the create helpers below. The helpers are independent of each
 * other and share no state, so the order of the creates in the catch does not affect the result.
 * After the catch, every one of these tables has exactly the layout written here, and all of them
 * are empty.
 */
package ru.telvolin.books.room.migrations.support.from10To11

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From10To11ContentRelationEntity {

    fun migrate(database: SupportSQLiteDatabase) {
        try {
            // ADD COLUMN leaves existing rows in place, and each of them gets NULL in `comicsId`;
            // the statement fails if the column is already there.
            val query = "ALTER TABLE $TABLE_NAME_CONTENT_RELATION ADD COLUMN 'comicsId' INTEGER"
            database.execSQL(query)
        } catch (e: Exception) {
            // Altering failed: recreate the relation table and all multicard tables empty
            database.run {
                // All six tables are dropped before any are created, so each CREATE IF NOT EXISTS
                // below meets an absent table and really applies its layout instead of being
                // skipped.
                execSQL("DROP TABLE IF EXISTS $TABLE_NAME_CONTENT_RELATION")
                execSQL("DROP TABLE IF EXISTS $TABLE_NAME_TEXT_MULTICARD")
                execSQL("DROP TABLE IF EXISTS $TABLE_NAME_AUDIO_MULTICARD")
                execSQL("DROP TABLE IF EXISTS $TABLE_NAME_COMICS_MULTICARD")
                execSQL("DROP TABLE IF EXISTS $TABLE_NAME_PRESS_MULTICARD")
                execSQL("DROP TABLE IF EXISTS $TABLE_NAME_SUMMARY_MULTICARD")
                // These creates run only in the fallback path, so the data in all six tables is
                // lost, not only the relation data.
                createContentRelationEntity(TABLE_NAME_CONTENT_RELATION)
                createTextMulticardEntity(TABLE_NAME_TEXT_MULTICARD)
                createSummaryMulticardEntity(TABLE_NAME_SUMMARY_MULTICARD)
                createPressMulticardEntity(TABLE_NAME_PRESS_MULTICARD)
                createAudioMulticardEntity(TABLE_NAME_AUDIO_MULTICARD)
                createComicsMulticardEntity(TABLE_NAME_COMICS_MULTICARD)
            }
        }
    }

    private fun SupportSQLiteDatabase.createContentRelationEntity(tableName: String) {
        // Each row gets its own autoincremented `rowId`, and each content id column is nullable,
        // so a row may fill any of them and leave the rest NULL.
        val command = "CREATE TABLE IF NOT EXISTS `$tableName` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT " +
                "NOT NULL, `textBookId` INTEGER, `audioBookId` INTEGER, `pressId` INTEGER, " +
                "`summaryId` INTEGER, `comicsId` INTEGER )"
        execSQL(command)
    }

    private fun SupportSQLiteDatabase.createTextMulticardEntity(tableName: String) {
        // The text layout has `collections` and `authorBooks`, which the comics layout below does
        // not have; only language_id and language_name accept NULL.
        val command = "CREATE TABLE IF NOT EXISTS `$tableName` (`id` INTEGER " +
                "NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, " +
                "`fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `stars` REAL " +
                "NOT NULL, `annotation` TEXT NOT NULL, `sequences` TEXT NOT NULL, " +
                "`genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT " +
                "NOT NULL, `relations` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, " +
                "`collections` TEXT NOT NULL, `readSeconds` INTEGER NOT NULL, " +
                "`writtenYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, " +
                "`isbn` TEXT NOT NULL, `publishers` TEXT NOT NULL, `tags` TEXT " +
                "NOT NULL, `quotations` TEXT NOT NULL, `translators` TEXT NOT NULL, " +
                "`authorBooks` TEXT NOT NULL, `releaseLabel` TEXT NOT NULL, " +
                "`imageUrl_extraSmall` TEXT NOT NULL, `imageUrl_small` TEXT NOT " +
                "NULL, `imageUrl_middle` TEXT NOT NULL, `imageUrl_large` " +
                "TEXT NOT NULL, `imageUrl_extraLarge` TEXT NOT NULL, `language_id` " +
                "INTEGER, `language_name` TEXT, PRIMARY KEY(`id`))"
        execSQL(command)
    }

    private fun SupportSQLiteDatabase.createSummaryMulticardEntity(tableName: String) {
        // Unlike the other multicard layouts here, the summary table has no language columns, so
        // every column is NOT NULL.
        val command = "CREATE TABLE IF NOT EXISTS `$tableName` (`id` INTEGER " +
                "NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, " +
                "`fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `stars` REAL " +
                "NOT NULL, `annotation` TEXT NOT NULL, `sequences` TEXT NOT NULL, " +
                "`genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT " +
                "NOT NULL, `relations` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, " +
                "`collections` TEXT NOT NULL, `readSeconds` INTEGER NOT NULL, " +
                "`relatedReadSeconds` INTEGER NOT NULL, `relatedAudioSeconds` " +
                "INTEGER NOT NULL, `authorAnnotation` TEXT NOT NULL, `tags` TEXT " +
                "NOT NULL, `releaseLabel` TEXT NOT NULL, `imageUrl_extraSmall` TEXT " +
                "NOT NULL, `imageUrl_small` TEXT NOT NULL, `imageUrl_middle` TEXT " +
                "NOT NULL, `imageUrl_large` TEXT NOT NULL, `imageUrl_extraLarge` TEXT " +
                "NOT NULL, PRIMARY KEY(`id`))"
        execSQL(command)
    }

    private fun SupportSQLiteDatabase.createPressMulticardEntity(tableName: String) {
        // The press layout uses `publishedYear` and has no `tags`, `releaseLabel` or language
        // columns, and it has no NULL-accepting columns.
        val command = "CREATE TABLE IF NOT EXISTS `$tableName` (`id` INTEGER " +
                "NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, " +
                "`fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, " +
                "`stars` REAL NOT NULL, `annotation` TEXT NOT NULL, `sequences` TEXT NOT NULL, " +
                "`genres` TEXT NOT NULL, `authors` TEXT NOT NULL, `badges` TEXT NOT NULL, " +
                "`relations` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, " +
                "`collections` TEXT NOT NULL, `publishedYear` INTEGER NOT NULL, " +
                "`originalTitle` TEXT NOT NULL, `isbn` TEXT NOT NULL, " +
                "`publishers` TEXT NOT NULL, `imageUrl_extraSmall` TEXT NOT NULL, " +
                "`imageUrl_small` TEXT NOT NULL, `imageUrl_middle` TEXT NOT NULL, " +
                "`imageUrl_large` TEXT NOT NULL, `imageUrl_extraLarge` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`))"
        execSQL(command)
    }

    private fun SupportSQLiteDatabase.createAudioMulticardEntity(tableName: String) {
        // This audio layout has `collections` and `authorAudioBooks`, which the layout built by
        // From10To11AudioMulticardMigration does not declare; whichever create meets an absent
        // table decides the columns.
        val command = "CREATE TABLE IF NOT EXISTS `$tableName` (`id` INTEGER " +
                "NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, " +
                "`fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, " +
                "`stars` REAL NOT NULL, `annotation` TEXT NOT NULL, " +
                "`sequences` TEXT NOT NULL, `genres` TEXT NOT NULL, " +
                "`authors` TEXT NOT NULL, `badges` TEXT NOT NULL, " +
                "`relations` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, " +
                "`collections` TEXT NOT NULL, `audioSeconds` INTEGER NOT NULL, " +
                "`writtenYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, " +
                "`isbn` TEXT NOT NULL, `publishers` TEXT NOT NULL, `tags` TEXT " +
                "NOT NULL, `quotations` TEXT NOT NULL, `translators` TEXT NOT NULL, " +
                "`readers` TEXT NOT NULL, `authorAudioBooks` TEXT NOT NULL, " +
                "`releaseLabel` TEXT NOT NULL, `imageUrl_extraSmall` TEXT NOT NULL, " +
                "`imageUrl_small` TEXT NOT NULL, `imageUrl_middle` TEXT NOT NULL, " +
                "`imageUrl_large` TEXT NOT NULL, `imageUrl_extraLarge` TEXT NOT NULL, " +
                "`language_id` INTEGER, `language_name` TEXT, PRIMARY KEY(`id`))"
        execSQL(command)
    }

    private fun SupportSQLiteDatabase.createComicsMulticardEntity(tableName: String) {
        // This comics layout has no `sequence`, `collections` or `authorBooks`, like the layout in
        // From10To11ComicsMulticardEntityMigrations. Whichever create meets an absent table
        // sets the columns.
        val command = "CREATE TABLE IF NOT EXISTS `$tableName` (`id` INTEGER " +
                "NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, " +
                "`fileType` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, " +
                "`stars` REAL NOT NULL, `annotation` TEXT NOT NULL, " +
                "`genres` TEXT NOT NULL, " +
                "`authors` TEXT NOT NULL, `badges` TEXT NOT NULL, " +
                "`relations` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, " +
                "`readSeconds` INTEGER NOT NULL, " +
                "`writtenYear` INTEGER NOT NULL, `originalTitle` TEXT NOT NULL, " +
                "`isbn` TEXT NOT NULL, `publishers` TEXT NOT NULL, `tags` TEXT " +
                "NOT NULL, `quotations` TEXT NOT NULL, `translators` TEXT NOT NULL, " +
                "`releaseLabel` TEXT NOT NULL, " +
                "`imageUrl_extraSmall` TEXT NOT NULL, `imageUrl_small` TEXT NOT NULL, " +
                "`imageUrl_middle` TEXT NOT NULL, `imageUrl_large` TEXT NOT NULL, " +
                "`imageUrl_extraLarge` TEXT NOT NULL, `language_id` INTEGER, " +
                "`language_name` TEXT, PRIMARY KEY(`id`))"
        execSQL(command)
    }

    /**
     * These names match the table names used in the other from10To11 objects, so the fallback here
     * drops and recreates the same tables that those migrations handle.
     */
    private const val TABLE_NAME_CONTENT_RELATION = "content_relations_entity"
    private const val TABLE_NAME_TEXT_MULTICARD = "text_multi_card_entity"
    private const val TABLE_NAME_AUDIO_MULTICARD = "audio_multi_card_entity"
    private const val TABLE_NAME_PRESS_MULTICARD = "press_multi_card_entity"
    private const val TABLE_NAME_COMICS_MULTICARD = "comics_multi_card_entity"
    private const val TABLE_NAME_SUMMARY_MULTICARD = "summary_multi_card_entity"
}
