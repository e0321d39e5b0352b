/*
 * Stores on-top pushes as rows in the on_top_notifications table. Rows are added or replaced by
 * upsert, read in expiry order by getAll, and removed one at a time by id or in bulk once expired.
 */
package ru.telvolin.push.repeater.domain.repository

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.annotation.Keep
import ru.telvolin.push.data.db.DbProvider

/** A push kept on top until it expires. */
@Keep
data class CachedNotification(
    val id: Int,
    val messageId: String,
    val payload: String,
    val expiresAt: Long,
)

/**
 * Opens the writable or readable database from DbProvider on each call.
 */
@Keep
class NotificationDao(private val db: DbProvider) {

    fun upsert(notification: CachedNotification) {
        val values = ContentValues().apply {
            put("id", notification.id)
            put("message_id", notification.messageId)
            put("payload", notification.payload)
            put("expires_at", notification.expiresAt)
        }
        // CONFLICT_REPLACE means an insert that breaks a unique constraint replaces the old row
        // instead of failing.
        db.writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Rows come back sorted by expires_at in ascending order, soonest expiry first.
     */
    fun getAll(): List<CachedNotification> =
        db.readableDatabase.query(TABLE, null, null, null, null, null, "expires_at").use { c ->
            buildList {
                while (c.moveToNext()) {
                    add(
                        CachedNotification(
                            c.getInt(c.getColumnIndexOrThrow("id")),
                            c.getString(c.getColumnIndexOrThrow("message_id")),
                            c.getString(c.getColumnIndexOrThrow("payload")),
                            c.getLong(c.getColumnIndexOrThrow("expires_at")),
                        )
                    )
                }
            }
        }

    fun delete(id: Int) {
        db.writableDatabase.delete(TABLE, "id = ?", arrayOf(id.toString()))
    }

    /**
     * The comparison is "<=", so a row with expires_at 1000 is removed when now is 1000. Returns
     * the number of rows deleted.
     */
    fun deleteExpired(now: Long): Int =
        db.writableDatabase.delete(TABLE, "expires_at <= ?", arrayOf(now.toString()))

    companion object {
        const val TABLE = "on_top_notifications"
    }
}
