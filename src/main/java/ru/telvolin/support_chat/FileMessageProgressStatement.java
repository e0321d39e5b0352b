/*
 * Shared Room statement that sets progress on the client_file_message row matched by user_key and
 * id. It takes its parameters in order: progress, user_key, id.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FileMessageProgressStatement extends SharedSQLiteStatement {
    public FileMessageProgressStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE client_file_message SET progress = ? WHERE user_key = ? AND id = ?";
    }
}
