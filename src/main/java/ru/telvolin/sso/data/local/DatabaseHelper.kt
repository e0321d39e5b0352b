/*
 * Creates and versions the SQLite database behind the local stores: an events table indexed by
 * creation time, and a signs table of unique text values.
 */
package ru.telvolin.sso.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseHelper(context: Context) : SQLiteOpenHelper(
    context,
    "ru.telvolin.sso",
    null,
    2
) {

    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(
            "CREATE TABLE events (\n                _id INTEGER PRIMARY KEY,\n                created_at INTEGER NOT NULL,\n                json TEXT NOT NULL,\n                is_sent INTEGER default 0 NOT NULL)\n            "
        )

        db?.execSQL("\n            CREATE INDEX idx_events_created_at ON events(created_at);\n        ")

        db?.execSQL(
            "CREATE TABLE signs (\n                value TEXT PRIMARY KEY)    \n            "
        )
    }

    /**
     * Any version change drops both tables and recreates them, so stored events and signs are
     * discarded rather than migrated.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db?.execSQL("DROP TABLE IF EXISTS events")
        db?.execSQL("DROP TABLE IF EXISTS signs")
        onCreate(db)
    }
}
