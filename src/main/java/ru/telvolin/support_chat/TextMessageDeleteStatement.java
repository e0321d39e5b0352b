/*
 * Shared Room statement that deletes the client_text_message row whose user_key and id match the
 * first and second parameters.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TextMessageDeleteStatement extends SharedSQLiteStatement {
    public TextMessageDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM client_text_message WHERE user_key = ? AND id = ?";
    }
}
