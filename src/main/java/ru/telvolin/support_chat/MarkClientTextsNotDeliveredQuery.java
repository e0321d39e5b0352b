/*
 * Holds a reusable Room statement that marks one user's pending or retrying client text messages
 * as NOT_DELIVERED and leaves delivered rows untouched. Unlike the file variant, it sets no
 * progress.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkClientTextsNotDeliveredQuery extends SharedSQLiteStatement {
    public MarkClientTextsNotDeliveredQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE client_text_message SET status = 'NOT_DELIVERED' WHERE user_key = ? AND (status = 'PENDING' OR status = 'RETRYING')";
        return _query;
    }
}
