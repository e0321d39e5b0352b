/*
 * Opens the SDK's SQLite database through SQLiteOpenHelper and hands out NotificationDao objects
 * bound to this helper. SQLiteOpenHelper calls onCreate on the first open and onUpgrade when
 * VERSION rises.
 */
package ru.telvolin.push.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.annotation.Keep
import ru.telvolin.push.repeater.domain.repository.NotificationDao

/** The SDK's own SQLite database ("push_sdk.db"): the pushes kept on top of the shade. */
@Keep
class DbProvider(context: Context) : SQLiteOpenHelper(context.applicationContext, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS ${NotificationDao.TABLE} (" +
                "id INTEGER PRIMARY KEY NOT NULL, " +
                "message_id TEXT NOT NULL, " +
                "payload TEXT NOT NULL, " +
                "expires_at INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // An upgrade drops the table with its rows and recreates it empty, so raising VERSION
        // discards every stored push.
        db.execSQL("DROP TABLE IF EXISTS ${NotificationDao.TABLE}")
        onCreate(db)
    }

    fun notificationDao(): NotificationDao = NotificationDao(this)

    private companion object {
        const val NAME = "push_sdk.db"
        const val VERSION = 1
    }
}
