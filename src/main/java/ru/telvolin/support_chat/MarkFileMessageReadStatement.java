/*
 * Reusable Room statement clearing is_new on one client file message; it binds the message id
 * first and user_key second.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkFileMessageReadStatement extends SharedSQLiteStatement {
    public MarkFileMessageReadStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE client_file_message SET is_new = 0 WHERE id = ? AND user_key = ?";
    }
}
