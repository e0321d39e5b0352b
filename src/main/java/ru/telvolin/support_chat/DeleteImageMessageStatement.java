/*
 * Deletes the image message rows that match both a user key and an id.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteImageMessageStatement extends SharedSQLiteStatement {
    public DeleteImageMessageStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Bind the user key at index 1 and the id at index 2; UpdateImageMessageIsNewStatement
        // uses the reverse order.
        return "DELETE FROM client_image_message WHERE user_key = ? AND id = ?";
    }
}
