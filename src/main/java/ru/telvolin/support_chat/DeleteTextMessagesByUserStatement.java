/*
 * Deletes every text message of one user, with no status filter.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTextMessagesByUserStatement extends SharedSQLiteStatement {
    public DeleteTextMessagesByUserStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Parameter 1 is the user key; rows of other users are untouched.
        return "DELETE FROM client_text_message WHERE user_key = ?";
    }
}
