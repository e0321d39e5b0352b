/*
 * Clears the is_new flag of one user's image message.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateImageMessageIsNewStatement extends SharedSQLiteStatement {
    public UpdateImageMessageIsNewStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Bind id at index 1 and user key at index 2, opposite to DeleteImageMessageStatement.
        return "UPDATE client_image_message SET is_new = 0 WHERE id = ? AND user_key = ?";
    }
}
