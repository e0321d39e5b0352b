/*
 * Holds a reusable Room statement that marks one user's pending or retrying client file messages
 * as NOT_DELIVERED and sets their progress to 100. Delivered rows and rows that already failed are
 * left as they are.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkClientFilesNotDeliveredQuery extends SharedSQLiteStatement {
    public MarkClientFilesNotDeliveredQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE client_file_message SET status = 'NOT_DELIVERED', progress = 100 WHERE user_key = ? AND (status = 'PENDING' OR status = 'RETRYING')";
        return _query;
    }
}
