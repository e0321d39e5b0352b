/*
 * Stores log messages as JSON rows in a bounded events table and hands unsent ones back for
 * delivery. Ids come from a lazily seeded in-memory counter that wraps at the limit. Inserts
 * replace any existing row with the same id, so the table acts as a ring of limit slots. Callers
 * read a batch with getLogs and mark each delivered row through removeLogsBefore; clearLogs then
 * deletes the rows marked sent.
 */
package ru.telvolin.sso.data.local

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import ru.telvolin.sso.logger.LogMessage
import ru.telvolin.sso.logger.data.Event

class EventStore(private val dbHelper: DatabaseHelper, limit: Int) : LogStorage {
    companion object {
        private const val TABLE_NAME = "events"
        private const val COLUMN_ID = "_id"
        private const val COLUMN_TIMESTAMP = "created_at"
        private const val COLUMN_JSON = "json"
        private const val COLUMN_SENT = "is_sent"
    }

    /**
     * Seeded once, on the first addLog, with the id of the most recently created unsent row, or 0
     * when there is none. Numbering therefore continues from there after a restart.
     */
    private val lastIdCounter: Lazy<AttemptCounter> = lazy {
        val db = dbHelper.readableDatabase
        val cursor = db.query(
            TABLE_NAME,
            arrayOf(COLUMN_ID),
            "$COLUMN_SENT = ?",
            arrayOf("0"),
            null,
            null,
            "$COLUMN_TIMESTAMP DESC LIMIT 1"
        )
        val maxId = cursor?.use {
            if (!it.moveToFirst()) {
                return@use 0
            }
            val idIndex = it.getColumnIndexOrThrow(COLUMN_ID)
            if (it.isNull(idIndex)) {
                0
            } else it.getInt(idIndex)
        } ?: 0
        AttemptCounter(maxId, limit)
    }

    /**
     * Returns at most 100 unsent events, oldest first. isSent is false for each one because of the
     * filter, and a null cursor gives an empty list.
     */
    override fun getLogs(): List<Event> {
        dbHelper.readableDatabase.query(
            TABLE_NAME,
            arrayOf(
                COLUMN_ID,
                COLUMN_TIMESTAMP,
                COLUMN_JSON,
                COLUMN_SENT
            ),
            "$COLUMN_SENT = ?",
            arrayOf("0"),
            null,
            null,
            "$COLUMN_TIMESTAMP ASC LIMIT 100"
        )?.use { cursor ->
            val events = mutableListOf<Event>()
            while (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID))
                val timestamp =
                    cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_TIMESTAMP))
                val sent =
                    cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_SENT))
                val json = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_JSON))
                events.add(
                    Event(
                        id = id,
                        createdAt = timestamp,
                        isSent = sent == 1,
                        json = json
                    )
                )
            }
            return events
        }
        return emptyList()
    }

    override fun addLog(message: LogMessage) {
        val values = ContentValues().apply {
            val counter = lastIdCounter.value
            // Ids wrap around to 1 once the limit is reached
            val nextId = synchronized(counter) {
                if (counter.count >= counter.limit) {
                    counter.count = 0
                }
                ++counter.count
            }
            put(COLUMN_ID, nextId)
            put(COLUMN_TIMESTAMP, System.currentTimeMillis())
            put(COLUMN_JSON, message.toText())
            put(COLUMN_SENT, 0)
        }

        val db = dbHelper.writableDatabase

        db.insertWithOnConflict(
            TABLE_NAME,
            null,
            values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    override fun removeLogsBefore(id: Long) {
        val db = dbHelper.writableDatabase
        val values = ContentValues().apply {
            put(COLUMN_SENT, 1)
        }
        // Marks only the row whose id equals the argument; clearLogs deletes it later.
        db.update(TABLE_NAME, values, "$COLUMN_ID = ?", arrayOf(id.toString()))
    }

    override fun clearLogs() {
        val db = dbHelper.writableDatabase
        db.delete(TABLE_NAME, "$COLUMN_SENT = ?", arrayOf("1"))
    }
}
