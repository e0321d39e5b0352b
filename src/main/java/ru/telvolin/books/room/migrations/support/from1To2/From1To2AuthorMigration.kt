/*
 * Copies id and name from author_entity into books_author_entity and then drops the old table. If
 * any step throws, both tables are dropped and books_author_entity is recreated empty, so the
 * table exists afterwards either way.
 */
package ru.telvolin.books.room.migrations.support.from1To2

import androidx.sqlite.db.SupportSQLiteDatabase

object From1To2AuthorMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        try {
            createTableBooksAuthorEntity(database)

            // A NULL name or a repeated id in author_entity breaks the NOT NULL or primary key
            // rule of the new table and sends control to the catch.
            database.execSQL("INSERT INTO books_author_entity SELECT `id`, `name` FROM `author_entity`")

            dropTableAuthorEntity(database)
        } catch (e: Exception) {
            e.printStackTrace()
            dropTableBooksAuthorEntity(database)
            dropTableAuthorEntity(database)
            createTableBooksAuthorEntity(database)
        }
    }

    private fun dropTableAuthorEntity(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `author_entity`")
    }

    private fun dropTableBooksAuthorEntity(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS books_author_entity")
    }

    private fun createTableBooksAuthorEntity(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS books_author_entity (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
