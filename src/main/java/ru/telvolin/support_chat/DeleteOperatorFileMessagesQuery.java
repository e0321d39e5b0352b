/*
 * Holds a reusable Room statement that deletes every operator_file_message row for one user key,
 * which the caller binds at placeholder 1.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOperatorFileMessagesQuery extends SharedSQLiteStatement {
    public DeleteOperatorFileMessagesQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM operator_file_message WHERE user_key = ?";
        return _query;
    }
}
