/*
 * Replaces base_book_entity with an empty base_content_entity and carries no rows over. Neither
 * statement checks whether its table exists, so a missing old table or an existing new one throws
 * to the caller.
 */
package ru.telvolin.books.room.migrations.support.from1To2

import androidx.sqlite.db.SupportSQLiteDatabase

object From1To2BaseBookToContentMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE `base_book_entity`")
        database.execSQL("CREATE TABLE base_content_entity (`key` TEXT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `stars` REAL NOT NULL, `badges` TEXT NOT NULL, `relations` TEXT NOT NULL, `catalogId` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `fileType` TEXT NOT NULL, PRIMARY KEY(`key`))")
    }
}
