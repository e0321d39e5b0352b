/*
 * Deletes every file message of one user, whatever its status, unlike
 * DeleteFileMessagesByUserStatement.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteFileMessagesStatement extends SharedSQLiteStatement {
    public DeleteFileMessagesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Parameter 1 is the user key.
        return "DELETE FROM client_file_message WHERE user_key = ?";
    }
}
