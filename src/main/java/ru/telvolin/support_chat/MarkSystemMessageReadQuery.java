/*
 * Holds a reusable Room statement that clears the is_new flag of one system message, matched by ID
 * at placeholder 1 and user key at placeholder 2.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkSystemMessageReadQuery extends SharedSQLiteStatement {
    public MarkSystemMessageReadQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE system_message SET is_new = 0 WHERE id = ? AND user_key = ?";
        return _query;
    }
}
