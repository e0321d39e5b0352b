/*
 * Deletes one user's file messages while keeping those marked NOT_DELIVERED.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteFileMessagesByUserStatement extends SharedSQLiteStatement {
    public DeleteFileMessagesByUserStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Rows with a NULL status also survive, since NULL != 'NOT_DELIVERED' is not true in SQL.
        return "DELETE FROM client_file_message WHERE user_key = ? AND status != 'NOT_DELIVERED'";
    }
}
