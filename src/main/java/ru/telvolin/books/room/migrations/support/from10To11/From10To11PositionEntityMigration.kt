/*
 * Replaces the reading-position tables. The content position table is dropped and separate epub
 * and pdf content position tables are created. Per-file user book positions are then split by the
 * format recorded in user_books_entity. tryMoveUserPositions moves pdf rows into their own table
 * and turns the remaining table into the epub table. migrate catches any failure from it and falls
 * back to dropping the old combined table and creating both user book position tables empty.
 */
package ru.telvolin.books.room.migrations.support.from10To11

import androidx.sqlite.db.SupportSQLiteDatabase

object From10To11PositionEntityMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        database.apply {
            // This table is dropped without copying its rows anywhere, so stored content positions
            // do not carry over to the new epub and pdf tables.
            execSQL("DROP TABLE IF EXISTS `content_positions_entity`")

            // The key spans userId, contentId and isFull, so one user can hold two positions for
            // the same content, one for each isFull value.
            execSQL(
                "CREATE TABLE IF NOT EXISTS `epub_positions_entity` (" +
                    "`userId` TEXT NOT NULL, " +
                    "`contentId` INTEGER NOT NULL, " +
                    "`readProgress` REAL NOT NULL, " +
                    "`rootIndex` INTEGER NOT NULL, " +
                    "`offset` INTEGER NOT NULL, " +
                    "`updateTime` INTEGER NOT NULL, " +
                    "`isFull` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentId`, `isFull`)" +
                    ")"
            )
            execSQL(
                "CREATE TABLE IF NOT EXISTS `pdf_positions_entity` (" +
                    "`userId` TEXT NOT NULL, " +
                    "`contentId` INTEGER NOT NULL, " +
                    "`readProgress` REAL NOT NULL, " +
                    "`page` INTEGER NOT NULL, " +
                    "`updateTime` INTEGER NOT NULL, " +
                    "`isFull` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentId`, `isFull`)" +
                    ")"
            )

            try {
                tryMoveUserPositions(database = database)
            } catch (e: Exception) {
                // Only the old combined table is dropped here. The CREATE IF NOT EXISTS statements
                // below leave in place any table the failed step had already created or renamed.
                execSQL("DROP TABLE IF EXISTS `user_book_positions_entity`")

                execSQL(
                    "CREATE TABLE IF NOT EXISTS `user_book_epub_positions_entity` (" +
                        "`fileName` TEXT NOT NULL, " +
                        "`readProgress` REAL NOT NULL, " +
                        "`rootIndex` INTEGER NOT NULL, " +
                        "`offset` INTEGER NOT NULL, " +
                        "`updatedTime` INTEGER NOT NULL, PRIMARY KEY(`fileName`)" +
                        ")"
                )

                execSQL(
                    "CREATE TABLE IF NOT EXISTS `user_book_pdf_positions_entity` (" +
                        "`fileName` TEXT NOT NULL, " +
                        "`readProgress` REAL NOT NULL, " +
                        "`page` INTEGER NOT NULL, " +
                        "`updatedTime` INTEGER NOT NULL, PRIMARY KEY(`fileName`)" +
                        ")"
                )
            }
        }
    }

    private fun tryMoveUserPositions(database: SupportSQLiteDatabase) {
        // Only the first column of each matching row is read, and the cursor is closed once every
        // name has been collected.
        val pdfFileNames = database.query("SELECT fileName FROM user_books_entity WHERE `format` = 'pdf'").let {
            val pdfFileNames = mutableListOf<String>()
            while (it.moveToNext()) {
                pdfFileNames += it.getString(0)
            }
            pdfFileNames.toList()
                .also { _ -> it.close() }
        }

        // File names are passed as bind arguments, one placeholder per name
        val fileNamePlaceholders = pdfFileNames.joinToString { "?" }
        // With the names a.pdf and b.pdf this gives the placeholders "?, ?" and two matching args.
        // With no pdf books both are empty, and SQLite accepts the empty IN list, which matches no
        // rows.
        val fileNameArgs = pdfFileNames.toTypedArray()

        database.apply {
            execSQL(
                "CREATE TABLE IF NOT EXISTS `user_book_pdf_positions_entity` (" +
                    "`fileName` TEXT NOT NULL, " +
                    "`readProgress` REAL NOT NULL, " +
                    "`page` INTEGER NOT NULL, " +
                    "`updatedTime` INTEGER NOT NULL, PRIMARY KEY(`fileName`)" +
                    ")"
            )

            // Values are copied by position into fileName, readProgress, page and updatedTime, so
            // each pdf row's old rootIndex becomes its page value.
            execSQL(
                "INSERT INTO `user_book_pdf_positions_entity` " +
                    "SELECT " +
                    "`fileName`, " +
                    "`readProgress`, " +
                    "`rootIndex`, " +
                    "`updatedTime` FROM `user_book_positions_entity` " +
                    "WHERE `fileName` IN ($fileNamePlaceholders)",
                fileNameArgs
            )

            // This runs after the copy, so rows leave the old table only once they exist in the
            // pdf table. What remains are the non-pdf positions.
            execSQL(
                "DELETE FROM `user_book_positions_entity` " +
                    "WHERE `fileName` IN ($fileNamePlaceholders)",
                fileNameArgs
            )

            // Renaming keeps the remaining rows in place instead of copying them to a new table.
            execSQL("ALTER TABLE `user_book_positions_entity` RENAME to user_book_epub_positions_entity")
            // SQLite refuses to add a NOT NULL column without a non-null default, so every
            // existing epub row gets offset 0.
            execSQL("ALTER TABLE user_book_epub_positions_entity ADD COLUMN `offset` INTEGER NOT NULL DEFAULT 0")
        }
    }
}
