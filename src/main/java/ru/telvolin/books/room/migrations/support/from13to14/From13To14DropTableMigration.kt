/*
 * Removes seven tables outright in the 13-to-14 step, without copying their rows.
 */
package ru.telvolin.books.room.migrations.support.from13to14

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From13To14DropTableMigration {

    /**
     * IF EXISTS lets each drop succeed when its table is already absent.
     */
    fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS wish_authors_entity")
        database.execSQL("DROP TABLE IF EXISTS wish_collections_entity")
        database.execSQL("DROP TABLE IF EXISTS wish_content_entity")
        database.execSQL("DROP TABLE IF EXISTS wish_child_content_entity")
        database.execSQL("DROP TABLE IF EXISTS read_status_content_entity")
        database.execSQL("DROP TABLE IF EXISTS read_status_child_content_entity")
        database.execSQL("DROP TABLE IF EXISTS pdf_bookmarks_entity")
    }
}
