/*
 * Reusable Room statement deleting one client file message; bind user_key as argument 1 and the
 * message id as argument 2.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteFileMessageStatement extends SharedSQLiteStatement {
    public DeleteFileMessageStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM client_file_message WHERE user_key = ? AND id = ?";
    }
}
