/*
 * Brings the kids content relation table to a schema with a nullable comicsId column, and resets
 * it together with the three kids multicard tables when that cannot be done. migrate first tries
 * an in-place ALTER. Only if that throws does it drop all four tables and rebuild them through the
 * private create helpers, which take the table name as an argument. The rebuilt tables start
 * empty, so rows from before the migration survive only on the ALTER path.
 */
package ru.telvolin.books.room.migrations.support.from10To11

import androidx.sqlite.db.SupportSQLiteDatabase

object From10To11KidsRelationContentEntity {

    /**
     * Returns normally on both paths unless a statement inside the catch block itself throws, so a
     * caller cannot tell whether the old rows were kept or the tables were reset.
     */
    fun migrate(database: SupportSQLiteDatabase) {
        try {
            // Throws when the column cannot be added, for example when
            // kids_content_relations_entity does not exist or already has a comicsId column;
            // either case sends control to the rebuild below. On success the existing textBookId
            // and audioBookId values stay, and comicsId is NULL for every old row.
            database.execSQL("ALTER TABLE kids_content_relations_entity ADD COLUMN 'comicsId' INTEGER")
        } catch (e: Exception) {
            // All four tables are dropped, not only the relation table, so the multicard tables
            // are rebuilt alongside it. IF EXISTS keeps a missing table from raising a second
            // exception inside the catch block.
            database.execSQL("DROP TABLE IF EXISTS kids_content_relations_entity")
            database.execSQL("DROP TABLE IF EXISTS kids_audio_multi_card_entity")
            database.execSQL("DROP TABLE IF EXISTS kids_text_multi_card_entity")
            database.execSQL("DROP TABLE IF EXISTS kids_comics_multi_card_entity")

            // The tables are recreated under the same names, so later code finds the expected
            // tables, now with no rows.
            createKidsContentRelationEntity(database, "kids_content_relations_entity")
            createKidsAudioTableMulticardEntity(database, "kids_audio_multi_card_entity")
            createKidsTextTableMulticardEntity(database, "kids_text_multi_card_entity")
            createKidsComicsTableMulticardEntity(database, "kids_comics_multi_card_entity")
        }
    }

    /**
     * rowId is an AUTOINCREMENT key, so SQLite assigns it on insert. The three content id columns
     * are nullable, so a row may hold any subset of them.
     */
    private fun createKidsContentRelationEntity(database: SupportSQLiteDatabase, tableName: String) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `$tableName` (" +
                "`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`textBookId` INTEGER, " +
                "`audioBookId` INTEGER, " +
                "`comicsId` INTEGER " +
                ")"
        )
    }

    /**
     * The audio variant of the multicard schema uses audioSeconds where the text and comics tables
     * use readSeconds, and it adds a readers column. Every column is NOT NULL except language_id
     * and language_name, so an insert must supply all the others.
     */
    private fun createKidsAudioTableMulticardEntity(database: SupportSQLiteDatabase, tableName: String) {
        database.execSQL(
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
                "`audioSeconds` INTEGER NOT NULL, " +
                "`writtenYear` INTEGER NOT NULL, " +
                "`originalTitle` TEXT NOT NULL, " +
                "`isbn` TEXT NOT NULL, " +
                "`publishers` TEXT NOT NULL, " +
                "`tags` TEXT NOT NULL, " +
                "`quotations` TEXT NOT NULL, " +
                "`translators` TEXT NOT NULL, " +
                "`readers` TEXT NOT NULL, " +
                "`imageUrl_extraSmall` TEXT NOT NULL, " +
                "`imageUrl_small` TEXT NOT NULL, " +
                "`imageUrl_middle` TEXT NOT NULL, " +
                "`imageUrl_large` TEXT NOT NULL, " +
                "`imageUrl_extraLarge` TEXT NOT NULL, " +
                "`language_id` INTEGER, " +
                "`language_name` TEXT, " +
                "PRIMARY KEY(`id`)" +
                ")"
        )
    }

    /**
     * The text variant has the same columns as the audio table, except that readSeconds replaces
     * audioSeconds and there is no readers column. id alone is the primary key.
     */
    private fun createKidsTextTableMulticardEntity(database: SupportSQLiteDatabase, tableName: String) {
        database.execSQL(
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
                "`readSeconds` INTEGER NOT NULL, " +
                "`writtenYear` INTEGER NOT NULL, " +
                "`originalTitle` TEXT NOT NULL, " +
                "`isbn` TEXT NOT NULL, " +
                "`publishers` TEXT NOT NULL, " +
                "`tags` TEXT NOT NULL, " +
                "`quotations` TEXT NOT NULL, " +
                "`translators` TEXT NOT NULL, " +
                "`imageUrl_extraSmall` TEXT NOT NULL, " +
                "`imageUrl_small` TEXT NOT NULL, " +
                "`imageUrl_middle` TEXT NOT NULL, " +
                "`imageUrl_large` TEXT NOT NULL, " +
                "`imageUrl_extraLarge` TEXT NOT NULL, " +
                "`language_id` INTEGER, " +
                "`language_name` TEXT, " +
                "PRIMARY KEY(`id`)" +
                ")"
        )
    }

    /**
     * The comics variant matches the text table column for column, minus sequences.
     */
    private fun createKidsComicsTableMulticardEntity(database: SupportSQLiteDatabase, tableName: String) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `$tableName` (" +
                "`id` INTEGER NOT NULL, " +
                "`title` TEXT NOT NULL, " +
                "`contentType` TEXT NOT NULL, " +
                "`fileType` TEXT NOT NULL, " +
                "`catalogId` INTEGER NOT NULL, " +
                "`stars` REAL NOT NULL, " +
                "`annotation` TEXT NOT NULL, " +
                "`genres` TEXT NOT NULL, " +
                "`authors` TEXT NOT NULL, " +
                "`badges` TEXT NOT NULL, " +
                "`relations` TEXT NOT NULL, " +
                "`minAge` INTEGER NOT NULL, " +
                "`readSeconds` INTEGER NOT NULL, " +
                "`writtenYear` INTEGER NOT NULL, " +
                "`originalTitle` TEXT NOT NULL, " +
                "`isbn` TEXT NOT NULL, " +
                "`publishers` TEXT NOT NULL, " +
                "`tags` TEXT NOT NULL, " +
                "`quotations` TEXT NOT NULL, " +
                "`translators` TEXT NOT NULL, " +
                "`imageUrl_extraSmall` TEXT NOT NULL, " +
                "`imageUrl_small` TEXT NOT NULL, " +
                "`imageUrl_middle` TEXT NOT NULL, " +
                "`imageUrl_large` TEXT NOT NULL, " +
                "`imageUrl_extraLarge` TEXT NOT NULL, " +
                "`language_id` INTEGER, " +
                "`language_name` TEXT, " +
                "PRIMARY KEY(`id`)" +
                ")"
        )
    }
}
