/*
 * Keeps a set of sign strings in the signs table, where the value itself is the primary key, and
 * answers whether a given sign is stored.
 */
package ru.telvolin.sso.data.local

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

internal class SignStore(private val dbHelper: DatabaseHelper) : SignStorage {
    private companion object {
        private const val TABLE_NAME = "signs"
        private const val COLUMN_ID = "value"
    }

    override fun containsAccount(sign: String): Boolean {
        dbHelper.readableDatabase.query(
            TABLE_NAME,
            null,
            "$COLUMN_ID = ?",
            arrayOf(sign),
            null,
            null,
            null,
        )?.use {
            return it.count > 0
        }
        return false
    }

    /**
     * Each sign is inserted on its own with replace-on-conflict, so duplicates, whether in the
     * list or already stored, collapse into one row.
     */
    override fun saveAccounts(items: ArrayList<String>) {
        items.forEach { sign ->
            val values = ContentValues().apply {
                put(COLUMN_ID, sign)
            }

            dbHelper.writableDatabase.insertWithOnConflict(
                TABLE_NAME,
                null,
                values,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }
    }

    /**
     * A null where clause deletes every stored sign.
     */
    override fun clear() {
        dbHelper.writableDatabase.delete(TABLE_NAME, null, null)
    }
}
