/*
 * Room shared statement that deletes one user's client_image_message rows, keeping only those
 * whose status is NOT_DELIVERED. Its single parameter is the user key.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUndeliveredImagesStatement extends SharedSQLiteStatement {

    public DeleteUndeliveredImagesStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM client_image_message WHERE user_key = ? AND status != 'NOT_DELIVERED'";
    }
}
