/*
 * Upgrades wish_quote_books_entity to a schema with five image URL columns. It keeps the existing
 * rows only when all five ALTERs succeed; otherwise it drops the table and rebuilds it empty
 * through createWishQouteBookEntity.
 */
package ru.telvolin.books.room.migrations.support.from8To9

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From8To9WishQuoteBookEntityMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        try {
            with(database) {
                // SQLite rejects adding a NOT NULL column without a non-null default, so existing
                // rows get '' in each new column.
                execSQL("ALTER TABLE wish_quote_books_entity ADD COLUMN 'imageUrl_extraSmall' TEXT NOT NULL DEFAULT ''")
                execSQL("ALTER TABLE wish_quote_books_entity ADD COLUMN 'imageUrl_small' TEXT NOT NULL DEFAULT ''")
                execSQL("ALTER TABLE wish_quote_books_entity ADD COLUMN 'imageUrl_middle' TEXT NOT NULL DEFAULT ''")
                execSQL("ALTER TABLE wish_quote_books_entity ADD COLUMN 'imageUrl_large' TEXT NOT NULL DEFAULT ''")
                execSQL("ALTER TABLE wish_quote_books_entity ADD COLUMN 'imageUrl_extraLarge' TEXT NOT NULL DEFAULT ''")
            }
        } catch (exception: Exception) {
            // Without the drop, CREATE TABLE IF NOT EXISTS would leave an old or half-altered
            // table in place. Dropping also discards every stored row.
            database.execSQL("DROP TABLE IF EXISTS wish_quote_books_entity")
            database.createWishQouteBookEntity("wish_quote_books_entity")
        }
    }

    /**
     * Unlike the ALTER path, these image columns have no DEFAULT, so rows inserted later must
     * supply all five.
     */
    private fun SupportSQLiteDatabase.createWishQouteBookEntity(tableName: String) {
        execSQL(
            "CREATE TABLE IF NOT EXISTS `$tableName`" +
                " (`id` INTEGER NOT NULL," +
                " `bookTitle` TEXT NOT NULL," +
                " `bookId` INTEGER NOT NULL," +
                " `contentType` TEXT NOT NULL," +
                " `imageUrl_extraSmall` TEXT NOT NULL," +
                " `imageUrl_small` TEXT NOT NULL," +
                " `imageUrl_middle` TEXT NOT NULL," +
                " `imageUrl_large` TEXT NOT NULL," +
                " `imageUrl_extraLarge` TEXT NOT NULL, " +
                " PRIMARY KEY(`id`))"
        )
    }
}
