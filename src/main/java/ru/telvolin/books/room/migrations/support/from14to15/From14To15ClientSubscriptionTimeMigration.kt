/*
 * Migration step that deletes the subscribe_time_entity table and all its rows.
 */
package ru.telvolin.books.room.migrations.support.from14to15

import androidx.sqlite.db.SupportSQLiteDatabase

internal object From14To15ClientSubscriptionTimeMigration {

    fun migrate(database: SupportSQLiteDatabase) {
        // IF EXISTS avoids an error when the table is already absent.
        database.execSQL("DROP TABLE IF EXISTS subscribe_time_entity")
    }
}
