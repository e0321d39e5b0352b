/*
 * Drops purchased_storage_entity if it exists, so running it when the table is already gone does
 * nothing.
 */
package ru.telvolin.books.room.migrations.support.from15to16

import androidx.sqlite.db.SupportSQLiteDatabase

object From15To16PurchasedStorageMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS purchased_storage_entity")
    }

}
