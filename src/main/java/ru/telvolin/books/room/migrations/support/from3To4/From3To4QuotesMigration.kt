/*
 * Adds `contentType` and `catalogId` to the quote-books table. If either ALTER fails, the table is
 * rebuilt empty with the full schema.
 */
package ru.telvolin.books.room.migrations.support.from3To4

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From3To4QuotesMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        try {
            database.apply {
                // Existing rows take the defaults, so each row becomes contentType 'BOOK' with
                // catalogId 0.
                execSQL("ALTER TABLE wish_quote_books_entity ADD COLUMN 'contentType' TEXT NOT NULL DEFAULT 'BOOK'")
                execSQL("ALTER TABLE wish_quote_books_entity ADD COLUMN 'catalogId' INTEGER NOT NULL DEFAULT 0")
            }
        } catch (e: Exception) {
            // This drops the table even when the first ALTER succeeded, so the rebuild starts
            // clean and any stored rows are lost.
            dropTable(database)
            createTable(database)
        }
    }

    private fun dropTable(database: SupportSQLiteDatabase){
        database.execSQL("DROP TABLE IF EXISTS wish_quote_books_entity")
    }

    private fun createTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS " +
                    "`wish_quote_books_entity` (" +
                    "`bookId` INTEGER NOT NULL, " +
                    "`bookTitle` TEXT NOT NULL, " +
                    "`contentType` TEXT NOT NULL, " +
                    "`catalogId` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`bookId`))"
        )
    }
}
